/*
 * Opens a reader per stream, each with its own Buffer and cursor, all sharing one action list.
 */
package br.com.solmerix.sqlreader;

import java.io.InputStream;
import java.util.List;

public class SqlReaderConfiguration {

  private final List<Action> actionList;
  
  SqlReaderConfiguration(List<Action> actionList) {
    this.actionList = actionList;
  }

  public SqlReader read(InputStream in) {
    return new SqlReader(actionList, Buffer.open(in));
  }
  
}
