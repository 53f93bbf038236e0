/*
 * Turns the input into a lazy, ordered stream of statements. SqlIterator pulls chars through the
 * shared Buffer and runs the configured actions after each one until one returns a statement,
 * which it caches for next(). Every iterator and stream from one reader reads the same Buffer, so
 * a statement taken by one is not seen by another. close closes the input.
 */
package br.com.solmerix.sqlreader;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class SqlReader implements AutoCloseable {

  private final List<Action> actionList;
  
  private final Buffer buffer;
  
  SqlReader(List<Action> actionList, Buffer buffer) {
    this.actionList = actionList;
    this.buffer = buffer;
  }

  public static SqlReaderBuilder configure() {
    return new SqlReaderBuilder();
  }

  @Override
  public void close() throws IOException {
    buffer.close();
  }

  public Stream<String> stream() {
    Iterator<String> it = iterator();
    Spliterator<String> spliterator = Spliterators.spliteratorUnknownSize(it, Spliterator.ORDERED | Spliterator.NONNULL);
    return StreamSupport.stream(spliterator, /* parallel = */ false);
  }

  Iterator<String> iterator() {
    return new SqlIterator();
  }

  private class SqlIterator implements Iterator<String> {
    
    private String next;

    @Override
    public boolean hasNext() {
      // A cached statement is handed out before reading more, or it would be overwritten.
      if (next != null) {
        return true;
      }
      computeNext();
      return next != null;
    }

    @Override
    public String next() {
      if (next == null && !hasNext()) {
        throw new NoSuchElementException();
      }
      String res = next;
      next = null;
      return res;
    }

    private void computeNext() {
      String statement;
      // Actions run in list order after each char; the first non-null result wins, and later
      // actions are skipped for that char. Text after the last delimiter is the last statement.
      actions: while (buffer.hasNext()) {
        buffer.consume();
        for (Action action : actionList) {
          statement = action.execute(buffer);
          if (statement != null) {
            next = statement;
            break actions;
          }
        }
      }
      // Leftover text is returned untrimmed. get() resets the buffer, so the following call finds
      // it empty and the stream ends.
      if (next == null && !buffer.empty()) {
        next = buffer.get();
      }
    }
    
  }
  
  
}
