/*
 * Lists account actions, each with a numeric code that for most constants differs from its
 * declaration position, so ordinal() cannot stand in for code.
 */
package com.garvolia.ui.fragments.account;

public enum AccountAction {
    REGISTER(2),
    CHANGE_EXISTING_PASSWORD(3),
    CHANGE_PASSWORD(4),
    LOGIN(1),
    LOGOUT(0) ,
    RESET_PASSWORD(5),
    LOGIN_SUCCESS(6);

    //numeric code of the action
    public int code;

    AccountAction( int code) {
      this.code = code;
   }
}
