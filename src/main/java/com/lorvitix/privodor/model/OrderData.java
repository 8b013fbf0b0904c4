/*
 * Carries the details of one order as plain values: pickup time, booking and location ids, bike
 * name and image, agent, prices, status and map coordinates. Every field is public and also has a
 * getter and setter, so callers can read or write either way and both reach the same field.
 * Nothing is checked or converted here; counts and amounts such as days, day price and total are
 * kept as strings exactly as they are given.
 */
package com.lorvitix.privodor.model;

public class OrderData {

    public String orderPickupDateTime;
    public String orderBookingID;
    public String orderPickupLocationID;
    public String orderNumberOfDays;
    public String orderBikeName;
    public String orderBikeImage;
    /**
     * Capitalised field name; getOrderLocationName and setOrderLocationName are the accessors that
     * read and write it.
     */
    public String OrderLocationName;
    public String orderStatus;
    /**
     * Capitalised like OrderLocationName; getAgentName and setAgentName read and write it.
     */
    public String AgentName;
    public String orderDayPrice;
    public String orderTotal;
    /**
     * Boxed Double, so latitude and longitude stay null until they are set, and unboxing either
     * one into a double before then throws NullPointerException.
     */
    public Double orderLatitude;
    public Double orderLongitude;
    /**
     * Kept as a string like the other values, with no unit or format applied here.
     */
    public String orderPickupDelay;

    public String getOrderLocationName() {
        return OrderLocationName;
    }

    public void setOrderLocationName(String orderLocationName) {
        this.OrderLocationName = orderLocationName;
    }

    public String getOrderBikeImage() {
        return orderBikeImage;
    }

    public void setOrderBikeImage(String orderBikeImage) {
        this.orderBikeImage = orderBikeImage;
    }

    public String getOrderBikeName() {
        return orderBikeName;
    }

    public void setOrderBikeName(String orderBikeName) {
        this.orderBikeName = orderBikeName;
    }

    public String getOrderNumberOfDays() {
        return orderNumberOfDays;
    }

    public void setOrderNumberOfDays(String orderNumberOfDays) {
        this.orderNumberOfDays = orderNumberOfDays;
    }

    public String getOrderPickupDateTime() {
        return orderPickupDateTime;
    }

    public void setOrderPickupDateTime(String orderPickupDateTime) {
        this.orderPickupDateTime = orderPickupDateTime;
    }

    public String getOrderPickupLocationID() {
        return orderPickupLocationID;
    }

    public void setOrderPickupLocationID(String orderPickupLocationID) {
        this.orderPickupLocationID = orderPickupLocationID;
    }

    public String getOrderBookingID() {
        return orderBookingID;
    }

    public void setOrderBookingID(String orderBookingID) {
        this.orderBookingID = orderBookingID;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        this.AgentName = agentName;
    }

    public String getOrderDayPrice() {
        return orderDayPrice;
    }

    public void setOrderDayPrice(String orderDayPrice) {
        this.orderDayPrice = orderDayPrice;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Double getOrderLatitude() {
        return orderLatitude;
    }

    public void setOrderLatitude(Double orderLatitude) {
        this.orderLatitude = orderLatitude;
    }

    public Double getOrderLongitude() {
        return orderLongitude;
    }

    public void setOrderLongitude(Double orderLongitude) {
        this.orderLongitude = orderLongitude;
    }

    public String getOrderPickupDelay() {
        return orderPickupDelay;
    }

    public void setOrderPickupDelay(String orderPickupDelay) {
        this.orderPickupDelay = orderPickupDelay;
    }
}
