/*
 * Copies a string literal verbatim. After the opening delimiter the builder goes raw and this loop
 * consumes chars itself, so no other action sees the inside. The builder returns to normal at the
 * closing delimiter and stays raw if input ends first.
 */
package br.com.solmerix.sqlreader;

class StringAction implements Action {
  
  private final Keyword delimiter;
  
  private final Keyword[] escapes;

  private StringAction(Keyword delimiter, Keyword[] escapes) {
    this.delimiter = delimiter;
    this.escapes = escapes;
  }

  public static StringAction of(Keyword delimiter, Keyword... escapes) {
    return new StringAction(delimiter, escapes);
  }

  @Override
  public String execute(Buffer buffer) {
    if (delimiter.matches(buffer)) {
      buffer.rawOn();
      chars: while (buffer.hasNext()) {
        buffer.consume();
        for (Keyword escape : escapes) {
          // For 'it''s' with escape "''", the second quote pairs with the third, so only the
          // fourth closes the string.
          if (escape.peek(buffer)) {
            // The escape's second char, or the char after a one-char escape, is consumed unchecked,
            // so it cannot close the string.
            buffer.consume();
            continue chars;
          }
        }
        if (delimiter.matches(buffer)) {
          buffer.rawOff();
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return "StringAction(" + delimiter + ")";
  }
  
}
