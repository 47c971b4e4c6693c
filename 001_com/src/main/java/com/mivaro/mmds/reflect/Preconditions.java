package com.mivaro.mmds.reflect;

public class Preconditions {
	
	/**
	 * Ensures the truth of an expression involving one or more parameters to
	 * the calling method.
	 * 
	 * @param expression
	 *            a boolean expression
	 * @param errorMessageTemplate
	 *            a template for the exception message should the check fail.
	 *            The message is formed by replacing the '%s' placeholders in
	 *            the template with errorMessageArgs.
	 * @param errorMessageArgs
	 *            the arguments to be substituted into the message template.
	 *            
	 * @throws IllegalArgumentException
	 *             if {@code expression} is false
	 */
	static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
		if (!expression) {
			// The message is formatted only when the check fails, so passing checks never pay for
			// formatting. Extra arguments beyond the placeholders are ignored.
			String message = String.format(errorMessageTemplate, errorMessageArgs);
			throw new IllegalArgumentException(message);
		}
	}

}
