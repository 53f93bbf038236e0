/*
 * Matches any whitespace char; nextToken uses it to end a token. In the pending-space state last()
 * is ' ', so matches(Buffer) is true there.
 */
package br.com.solmerix.sqlreader;

enum Whitespace implements Keyword {

  INSTANCE;

  @Override
  public boolean matches(Buffer buffer) {
    return buffer.empty() ? false : Character.isWhitespace(buffer.last());
  }

  @Override
  public boolean matches(StringBuilder sql, char next) {
    return Character.isWhitespace(next);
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
    return "Keyword(WHITESPACE)";
  }

}
