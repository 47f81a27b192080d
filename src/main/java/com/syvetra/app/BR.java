/*
 * Gives each bindable property name a fixed int id, with _all as 0 and the others 1 to 14;
 * InnerBrLookup in DataBinderMapperImpl maps these same numbers back to the names.
 */
package com.syvetra.app;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int createdAt = 2;

  public static final int data = 3;

  public static final int date = 4;

  public static final int formattedDate = 5;

  public static final int id = 6;

  public static final int model = 7;

  public static final int myQuestionAdapter = 8;

  public static final int postAdapter = 9;

  public static final int quens = 10;

  public static final int question = 11;

  public static final int status = 12;

  public static final int subject = 13;

  public static final int userId = 14;
}
