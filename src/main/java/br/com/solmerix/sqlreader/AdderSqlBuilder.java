/*
 * State after a non-whitespace char: appends chars directly, hands whitespace to the pending-space
 * state, and drops further whitespace once a delete leaves a trailing space.
 */
package br.com.solmerix.sqlreader;

final class AdderSqlBuilder extends AbstractSqlBuilder {

  public AdderSqlBuilder(StringBuilder sql) {
    super(sql);
  }
  
  @Override
  SqlBuilder addCharacter(char c) {
    append(c);
    return this;
  }

  @Override
  SqlBuilder addWhitespace() {
    return copy(DelaySqlBuilder::new);
  }

  @Override
  SqlBuilder lastIsWhitespace() {
    return copy(TrimmerSqlBuilder::new);
  }

}
