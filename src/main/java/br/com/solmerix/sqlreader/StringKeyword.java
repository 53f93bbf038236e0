/*
 * Keyword of two or more chars, compared case-insensitively against the tail of the text when
 * matching.
 */
package br.com.solmerix.sqlreader;

class StringKeyword implements Keyword {
  
  private final String value;

  private StringKeyword(String value) {
    this.value = value;
  }

  public static StringKeyword of(String value) {
    if (value.length() == 0) {
      throw new IllegalArgumentException("String cannot be empty.");
    }
    return new StringKeyword(value);
  }
  
  /**
   * Too short a text cannot match, and the check keeps right() from reading before the text's
   * start.
   */
  @Override
  public boolean matches(Buffer buffer) {
    int length = value.length();
    return buffer.size() < length ? false : value.equalsIgnoreCase(buffer.right(length));
  }

  @Override
  public boolean matches(StringBuilder sql, char next) {
    int thisLength = value.length();
    int thatLength = sql.length();
    return thatLength < thisLength ? false : value.equalsIgnoreCase(sql.substring(thatLength - thisLength, thatLength));
  }
  
  /**
   * Only the first peeked char is used, so a value longer than two chars can never return true.
   */
  @Override
  public boolean peek(Buffer buffer) {
    // Compares case-sensitively against the char just consumed and the next unread one.
    return buffer.hasNext() && value.equals(buffer.last() + buffer.peek().substring(0, 1));
  }

  @Override
  public int size() {
    return value.length();
  }

  @Override
  public String toString() {
    return "Keyword(\"" + value + "\")";
  }
  
}
