package com.nornerio.library;

/**
 * The outcome of a request, with what it produced in resObj.
 */
public class JNIResponse {
	public Object resObj;
	private Result result;

	public JNIResponse(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	public enum Result {
		SUCCESS(0), FAILED(1), TIMEOUT(2), UNKNOWN(-1);

		private int code;

		private Result(int i) {
			this.code = i;
		}

		/**
		 * Any code other than 0, 1 or 2 returns UNKNOWN.
		 */
		public static Result fromInt(int code) {
			for (Result r : values()) {
				if (r.code == code) {
					return r;
				}
			}
			return UNKNOWN;
		}
	}
}
