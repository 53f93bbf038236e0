/*
 * Keeps every char as read, whitespace included, for string literals; rawOff returns to
 * collapsing.
 */
package br.com.solmerix.sqlreader;

final class RawSqlBuilder extends SqlBuilder {

  public RawSqlBuilder(StringBuilder sql) {
    super(sql);
  }

  @Override
  public SqlBuilder add(char c) {
    append(c);
    return this;
  }
  
  @Override
  public SqlBuilder rawOff() {
    return copy(AdderSqlBuilder::new);
  }

}
