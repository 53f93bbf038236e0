package br.com.solmerix.sqlreader;

final class DelaySqlBuilder extends AbstractSqlBuilder {

  public DelaySqlBuilder(StringBuilder sql) {
    super(sql);
  }

  @Override
  public char last() {
    // Reports the pending space, so keyword checks see whitespace that is not yet written.
    return ' ';
  }
  
  @Override
  SqlBuilder addCharacter(char c) {
    append(' ');
    append(c);
    return copy(AdderSqlBuilder::new);
  }

  @Override
  SqlBuilder addWhitespace() {
    return this;
  }

}
