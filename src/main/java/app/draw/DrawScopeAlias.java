/*
 * Gives the CareerDataFunction drawing scope a second type name without adding any members.
 */
package app.draw;

public interface DrawScopeAlias extends CareerDataFunction {}
