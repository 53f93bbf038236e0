package br.com.solmerix.sqlreader;

class ReadStatementAction implements Action {

  public static final Action ONE = new ReadStatementAction(1);

  private final int ignore;

  private ReadStatementAction(int ignore) {
    this.ignore = ignore;
  }

  @Override
  public Result execute(Buffer b) {
    String sql = b.toString(ignore);
    Buffer buffer = b.reset();

    return new SqlResult(buffer, sql);
  }

}
