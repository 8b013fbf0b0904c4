package com.lorvitix.privodor.interfaces;

/**
 * This is interface are used for web service response.
 */
public interface WebServiceInterface {

    /**
     * Callback for a web service response; from is passed through as given by the caller.
     */
    void getWebServiceResponse(String from);
}
