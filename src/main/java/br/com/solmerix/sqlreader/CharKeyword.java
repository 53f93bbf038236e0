/*
 * One-char keyword: matches the builder's last char or the next raw char, and as an escape tests
 * the char just consumed.
 */
package br.com.solmerix.sqlreader;

final class CharKeyword implements Keyword {

  private final char value;

  private CharKeyword(char value) {
    this.value = value;
  }

  public static CharKeyword of(char value) {
    return new CharKeyword(value);
  }

  /**
   * The empty check keeps last() from reading index -1.
   */
  @Override
  public boolean matches(Buffer buffer) {
    return buffer.empty() ? false : buffer.last() == value;
  }

  @Override
  public boolean matches(StringBuilder sql, char next) {
    return next == value;
  }

  @Override
  public boolean peek(Buffer buffer) {
    return matches(buffer);
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public String toString() {
    return "Keyword('" + value + "')";
  }
  
}
