/*
 * Carries only the message and messagestr pair, both null until set.
 */
package dykj.model;

public class MsgModel {
	public String message, messagestr;
}
