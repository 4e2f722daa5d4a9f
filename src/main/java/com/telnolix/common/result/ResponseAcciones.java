/*
 * Holds a single ResultOperation, read and written through the getInfoResult and setInfoResult
 * accessors.
 */
package com.telnolix.common.result;

public class ResponseAcciones {

	private ResultOperation resultOperation;

	public ResultOperation getInfoResult() {
		return resultOperation;
	}

	public void setInfoResult(ResultOperation resultOperation) {
		this.resultOperation = resultOperation;
	}
}
