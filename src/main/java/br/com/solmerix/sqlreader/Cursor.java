/*
 * Reads chars from a Reader through a fixed char array, with one char of lookahead for hasNext and
 * a two-char window for peek. index is the next unread slot and length the count filled, with a
 * negative length marking end of input. hasNext caches buffer[index] in next without moving index,
 * and next() then advances it.
 */
package br.com.solmerix.sqlreader;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.NoSuchElementException;

class Cursor implements AutoCloseable {

  private final Reader reader;
  
  private final char[] buffer;
  
  private int index = 0;

  private int length = 0;
  
  private boolean available;

  private char next;

  Cursor(Reader reader, int size) {
    this.reader = reader;
    this.buffer = new char[size];
  }

  @Override
  public void close() throws IOException {
    reader.close();
  }

  public boolean hasNext() {
    if (!available) {
      computeNext();
    }
    return available;
  }
  
  public char next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    char res = next;
    available = false;
    index++;
    return res;
  }
  
  /**
   * Refills when fewer than two unread chars remain so that both can be returned; the first char
   * is the one next() would return.
   */
  public String peek() {
    if (index + 1 >= length) {
      resetBuffer();
    }
    return length > 1
        ? String.valueOf(buffer, index, 2)
        : String.valueOf(buffer, index, 1);
  }
  
  @Override
  public String toString() {
    return endOfReader() ? "" : toString0();
  }
  
  private void computeNext() {
    if (endOfReader()) {
      return;
    }
    if (endOfBuffer()) {
      fillBuffer();
      if (endOfReader()) {
        return;
      }
    }
    available = true;
    next = buffer[index];
  }

  private boolean endOfBuffer() {
    return index == length;
  }

  private boolean endOfReader() {
    return length < 0;
  }

  private void fillBuffer() {
    try {
      index = 0;
      length = reader.read(buffer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
  
  private void resetBuffer() {
    if (endOfReader()) {
      return;
    }
    if (endOfBuffer()) {
      fillBuffer();
    } else {
      resetBuffer0();
    }
  }

  /**
   * peek calls this only with exactly one unread char (index is length - 1), so offset is 1. That
   * char moves to slot 0 and the rest of the array is refilled; if the reader is done, length
   * stays 1 so the char can still be read.
   */
  private void resetBuffer0() {
    try {
      int offset = length - index;
      System.arraycopy(buffer, index, buffer, 0, offset);
      int read = reader.read(buffer, offset, buffer.length - offset);
      index = 0;
      length = read < 0 ? offset > 0 ? offset : -1 : read + offset;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
  
  /**
   * Copies the whole filled chunk, including chars already read.
   */
  private String toString0() {
    char[] copy = new char[length];
    System.arraycopy(buffer, 0, copy, 0, length);
    return String.valueOf(copy);
  }
  
  
}
