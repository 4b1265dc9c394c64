/*
 * Extends AccountRequest with four String fields: east and west double as longitude and latitude,
 * and setting north or south also updates the inherited paging state.
 */
package com.talsadex.client.request.obj;

public class RequestQuery extends AccountRequest {
    private String north;
    private String south;
    private String east;
    private String west;

    public String getEast() { return east;
    }

    public void setEast(String east) {
        this.east = east;
    }

    public String getWest() {
        return west;
    }

    public void setWest(String west) {
        this.west = west;
    }

    public String getSouth() {
        return south;
    }

    public void setSouth(String south) {
        this.south = south;
        // The page size takes the same String unchanged, so assigning field south without this
        // setter leaves the inherited page size as it was.
        setPAGE_SIZE(south);
    }

    public String getNorth() {
        return north;
    }

    public void setNorth(String north) {
        this.north = north;
        // 加载更多时页码写在north里
        setPAGE_NO(north);
    }

    // 159 收藏医院: east and west hold the longitude and latitude of the fix.

    public String getLongitude() {
        return east;
    }

    public String getLatitude() {
        return west;
    }
}
