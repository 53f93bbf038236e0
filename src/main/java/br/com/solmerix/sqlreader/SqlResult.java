/*
 * Result that carries the statement text taken by ReadStatementAction; get and toString both
 * return it.
 */
package br.com.solmerix.sqlreader;

class SqlResult extends Result {

  private final String sql;

  public SqlResult(Buffer buffer, String sql) {
    super(buffer);
    this.sql = sql;
  }

  @Override
  public String get() {
    return sql;
  }

  @Override
  public String toString() {
    return sql;
  }

}
