/*
 * Cuts a statement when the text ends in the delimiter, returning it without the delimiter and
 * resetting the buffer.
 */
package br.com.solmerix.sqlreader;

class StatementAction implements Action {

  private Keyword delimiter;

  private StatementAction(Keyword delimiter) {
    this.delimiter = delimiter;
  }

  public static StatementAction delimitedBy(char delimiter) {
    return new StatementAction(Keyword.of(delimiter));
  }

  public void changeTo(String newDelimiter) {
    delimiter = Keyword.of(newDelimiter);
  }

  @Override
  public String execute(Buffer buffer) {
    String sql = null;
    if (delimiter.matches(buffer)) {
      sql = buffer.delete(delimiter).get();
    }
    // Empty statements, as from ";;", yield null so the iterator keeps reading.
    return "".equals(sql) ? null : sql;
  }

  @Override
  public String toString() {
    return "StatementAction(" + delimiter + ")";
  }

}
