/*
 * Match rules for delimiters, comment markers, escapes and whitespace: matches(Buffer) tests the
 * builder's tail, matches(StringBuilder, char) tests skipped raw text, and size gives how many
 * chars to delete.
 */
package br.com.solmerix.sqlreader;

interface Keyword {
  
  static Keyword[] lineSeparator() {
    return LineSeparator.INSTANCE;
  }

  static Keyword of(char c) {
    return CharKeyword.of(c);
  }

  /**
   * An empty string goes to StringKeyword.of, which throws.
   */
  static Keyword of(String string) {
    switch (string.length()) {
      case 1: return of(string.charAt(0));
      default: return StringKeyword.of(string);
    }
  }
  
  static Keyword whitespace() {
    return Whitespace.INSTANCE;
  }

  boolean matches(Buffer buffer);
  
  boolean matches(StringBuilder sql, char next);
  
  boolean peek(Buffer buffer);
  
  int size();
  
}
