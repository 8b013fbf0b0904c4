package com.privodor.sdk.cloud.pojo.prices;

/**
 * Description: The class is POJO for the pricing id request
 */
public class PriceIdRequest {

    /**
     * -1 means "no id". PriceManager treats it as "list all" in getPriceRequest and as "create" in
     * postCreateUpdatePriceRequest.
     */
    private long mPriceId;

    /**
     * Constructor.
     */
    public PriceIdRequest() {
        mPriceId = -1;
    }

    /**
     * Constructor
     * @param priceId The price id assigned.
     */
    public PriceIdRequest(final long priceId) {
        mPriceId = priceId;
    }

    /**
     * Gets the price id.
     * @return The price id.
     */
    public long getId() {
        return mPriceId;
    }

    /**
     * Sets the price id.
     * @param priceId The price id which is to set.
     */
    public void setId(final long priceId) {
        mPriceId = priceId;
    }
}
