/*
 * Base result pairing the buffer to continue from with optional SQL text, which is null unless a
 * subclass overrides get.
 */
package br.com.solmerix.sqlreader;

abstract class Result {

  private final Buffer buffer;

  public Result(Buffer buffer) {
    this.buffer = buffer;
  }

  public Buffer buffer() {
    return buffer;
  }

  public String get() {
    return null;
  }

}
