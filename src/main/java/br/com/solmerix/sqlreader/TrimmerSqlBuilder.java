/*
 * Start state, and the state after a delete leaves trailing whitespace: drops whitespace and
 * switches to appending on the first other char.
 */
package br.com.solmerix.sqlreader;

final class TrimmerSqlBuilder extends AbstractSqlBuilder {

  public TrimmerSqlBuilder(StringBuilder sql) {
    super(sql);
  }

  @Override
  SqlBuilder addCharacter(char c) {
    append(c);
    return copy(AdderSqlBuilder::new);
  }

  @Override
  SqlBuilder addWhitespace() {
    return this;
  }

}
