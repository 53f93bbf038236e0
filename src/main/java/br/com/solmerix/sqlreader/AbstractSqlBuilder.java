/*
 * Turns input chars into collapsed SQL text by sending each char to addCharacter or addWhitespace
 * according to Character.isWhitespace, and returns whichever state the subclass picks.
 */
package br.com.solmerix.sqlreader;

abstract class AbstractSqlBuilder extends SqlBuilder {

  AbstractSqlBuilder(StringBuilder sql) {
    super(sql);
  }

  @Override
  public final SqlBuilder add(char c) {
    return Character.isWhitespace(c) ? addWhitespace() : addCharacter(c);
  }

  /**
   * After removing one char, picks the next state: Trimmer when nothing is left, otherwise the
   * hook for whether the new last char is whitespace.
   */
  @Override
  public final SqlBuilder delete() {
    deleteLast();
    return empty() ? copy(TrimmerSqlBuilder::new) : Character.isWhitespace(last()) ? lastIsWhitespace() : lastIsCharacter();
  }

  abstract SqlBuilder addCharacter(char c);
  
  abstract SqlBuilder addWhitespace();
  
  SqlBuilder lastIsCharacter() {
    return this;
  }
  
  SqlBuilder lastIsWhitespace() {
    return this;
  }
  
}
