/*
 * One parsing step, run after each consumed char; a non-null result is a finished statement.
 */
package br.com.solmerix.sqlreader;

interface Action {

  String execute(Buffer buffer);
  
}
