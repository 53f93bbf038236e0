/*
 * Action that turns the buffered text into a statement.
 */
package br.com.solmerix.sqlreader;

class ReadStatementAction implements Action {

  public static final Action ONE = new ReadStatementAction(1);

  private final int ignore;

  private ReadStatementAction(int ignore) {
    this.ignore = ignore;
  }

  @Override
  public Result execute(Buffer buffer) {
    // The text is read before reset, and the buffer that reset returns is the one the SqlResult
    // carries onward.
    String sql = buffer.toString(ignore);
    return new SqlResult(buffer.reset(), sql);
  }

}
