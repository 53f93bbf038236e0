/*
 * Sits between the Cursor, which supplies raw chars, and the current SqlBuilder state, which holds
 * the statement text so far. consume moves one char from the cursor into the builder. Each add,
 * delete, rawOn, rawOff or get stores the state the old one returns back into sql, so the state
 * can change on any of them. nextToken and skipOver read from the cursor without touching the
 * builder, so the chars they pass are dropped from the statement.
 */
package br.com.solmerix.sqlreader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class Buffer implements AutoCloseable {

  private static final int BUFFER_SIZE = 8192;

  private final Cursor cursor;

  private SqlBuilder sql;

  public Buffer(Cursor cursor, SqlBuilder sql) {
    this.cursor = cursor;
    this.sql = sql;
  }

  /**
   * Wraps the stream in an InputStreamReader with the platform default charset and starts in the
   * state that drops leading whitespace.
   */
  public static Buffer open(InputStream in) {
    return new Buffer(new Cursor(new InputStreamReader(in), BUFFER_SIZE), SqlBuilder.trimmer());
  }

  public Buffer add(char c) {
    sql = sql.add(c);
    return this;
  }

  @Override
  public void close() throws IOException {
    cursor.close();
  }
  
  public void consume() {
    char c = cursor.next();
    add(c);
  }
  
  public void consume(Keyword keyword) {
    for (int i = 0; i < keyword.size(); i++) {
      consume();
    }
  }

  public Buffer delete() {
    sql = sql.delete();
    return this;
  }

  public Buffer delete(Keyword keyword) {
    return delete0(keyword.size());
  }

  public boolean empty() {
    return sql.empty();
  }

  /**
   * The text is taken before reset, because reset clears the shared StringBuilder.
   */
  public String get() {
    String res = sql.get();
    sql = sql.reset();
    return res;
  }

  /**
   * Consumes through the whitespace states without running any action. Returns the trimmed text
   * without the keyword, or null with the buffer left as is when input ends first.
   */
  public String getUntil(Keyword keyword) {
    String res = null;
    while (hasNext()) {
      consume();
      if (keyword.matches(this)) {
        delete(keyword);
        res = get().trim();
        break;
      }
    }
    return res;
  }

  public boolean hasNext() {
    return cursor.hasNext();
  }

  public char last() {
    return sql.last();
  }

  /**
   * Skips whitespace, then takes chars up to and including the next whitespace char and trims
   * them. For " $$\n" the result is "$$" and the newline is consumed; when only whitespace
   * remains, the result is "".
   */
  public String nextToken() {
    StringBuilder buffer = new StringBuilder();
    
    while (cursor.hasNext()) {
      char next = cursor.next();
      if (!Character.isWhitespace(next)) {
        buffer.append(next);
        break;
      }
    }
    
    skipOver0(buffer, Keyword.whitespace());
    
    return buffer.toString().trim();
  }

  public String peek() {
    return cursor.peek();
  }
  
  public void rawOff() {
    sql = sql.rawOff();
  }
  
  public void rawOn() {
    sql = sql.rawOn();
  }
  
  public String right(int length) {
    return sql.right(length);
  }

  public int size() {
    return sql.size();
  }

  public Buffer skipOver(Keyword... keywords) {
    return skipOver0(new StringBuilder(), keywords);
  }
  
  @Override
  public String toString() {
    return sql.toString();
  }

  private Buffer delete0(int size) {
    for (int i = 0; i < size; i++) {
      sql = sql.delete();
    }
    return this;
  }

  /**
   * The char that completes a keyword is consumed too; buffer gives multi-char keywords the text
   * to match against.
   */
  private Buffer skipOver0(StringBuilder buffer, Keyword... keywords) {
    while (cursor.hasNext()) {
      char next = cursor.next();

      buffer.append(next);

      for (Keyword keyword : keywords) {
        if (keyword.matches(buffer, next)) {
          return this;
        }
      }
    }
    return this;
  }

}
