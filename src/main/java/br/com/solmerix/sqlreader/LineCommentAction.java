/*
 * Action for a line comment: it deletes the delimiter from the buffer, then uses Buffer's skip
 * calls around line separators and returns a NoopResult, so no statement is produced.
 */
package br.com.solmerix.sqlreader;

class LineCommentAction implements Action {

  private final String delimiter;

  private LineCommentAction(String delimiter) {
    this.delimiter = delimiter;
  }

  public static LineCommentAction of(String delimiter) {
    return new LineCommentAction(delimiter);
  }

  @Override
  public Result execute(Buffer buffer) {
    return new NoopResult(buffer
        .delete(delimiter)
        .skip(Char.lineSeparator())
        .skipUntil(Char.lineSeparator()));
  }

}
