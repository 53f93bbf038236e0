/*
 * Result that carries only the buffer; get() stays null, so no statement is emitted.
 */
package br.com.solmerix.sqlreader;

class NoopResult extends Result {

  public NoopResult(Buffer buffer) {
    super(buffer);
  }

  @Override
  public String toString() {
    return "<noop>";
  }

}
