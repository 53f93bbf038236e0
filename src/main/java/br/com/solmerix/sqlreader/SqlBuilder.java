/*
 * Base of the builder states. All states wrap one StringBuilder that copy and rawOn pass on, so
 * switching state keeps the text. size starts at the StringBuilder's length and changes only
 * through append, deleteLast and reset. Each method that may switch state returns the builder to
 * use next.
 */
package br.com.solmerix.sqlreader;

import java.util.function.Function;

abstract class SqlBuilder {

  private final StringBuilder sql;
  
  private int size;

  SqlBuilder(StringBuilder sql) {
    this.sql = sql;
    this.size = sql.length();
  }
  
  public static SqlBuilder raw() {
    return new RawSqlBuilder(new StringBuilder());
  }

  public static SqlBuilder trimmer() {
    return new TrimmerSqlBuilder(new StringBuilder());
  }

  public abstract SqlBuilder add(char c);
  
  public SqlBuilder delete() {
    deleteLast();
    return this;
  }

  public final boolean empty() {
    return size == 0;
  }
  
  public String get() {
    return sql.toString();
  }
  
  public char last() {
    return sql.charAt(size - 1);
  }
  
  public SqlBuilder rawOff() {
    return this;
  }

  public SqlBuilder rawOn() {
    return new RawSqlBuilder(sql);
  }
  
  public final SqlBuilder reset() {
    sql.setLength(0);
    size = 0;
    return copy(TrimmerSqlBuilder::new);
  }
  
  /**
   * Takes the last length chars; a length above size makes substring throw
   * StringIndexOutOfBoundsException.
   */
  public String right(int length) {
    return sql.substring(size - length, size);
  }
  
  public final String right(int length, char next) {
    return right(length - 1) + next;
  }
  
  public final int size() {
    return size;
  }
  
  @Override
  public final String toString() {
    return sql.toString();
  }
  
  void append(char c) {
    sql.append(c);
    size++;
  }
  
  SqlBuilder copy(Function<StringBuilder, SqlBuilder> constructor) {
    return constructor.apply(sql);
  }
  
  /**
   * Deleting from empty text does nothing.
   */
  void deleteLast() {
    if (!empty()) {
      sql.deleteCharAt(size - 1);
      size--;
    }
  }
  
}
