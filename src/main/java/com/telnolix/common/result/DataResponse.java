/*
 * Mutable holder that pairs a ResultOperation outcome with an untyped data payload, set through
 * the constructor or the setters.
 */
package com.telnolix.common.result;

public class DataResponse {
  
  private ResultOperation resultOperation;
  private Object data;
  
  public DataResponse(){
  }
  
  public DataResponse(ResultOperation resultOperation, Object data){
    this.resultOperation = resultOperation;
    this.data = data;  
  }
  
  public ResultOperation getResultOperation() {
    return resultOperation;
  }
  public void setResultOperation(ResultOperation resultOperation) {
    this.resultOperation = resultOperation;
  }
  public Object getData() {
    return data;
  }
  public void setData(Object data) {
    this.data = data;
  }
  
  /**
   * Clears both fields back to null so the same instance can carry another response.
   */
  public void init(){
    this.resultOperation = null;
    this.data = null;
  }
  
  public String toString(){
    // Only the result is printed; the data payload is left out of the text.
    return "ObjectResponse{" + this.resultOperation + "}";
  }
}
