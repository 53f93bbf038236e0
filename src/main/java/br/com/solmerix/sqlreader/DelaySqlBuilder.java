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
  public String right(int length) {
    // Ends in the pending space too, so a keyword followed by whitespace does not match.
    return super.right(length - 1) + last();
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
