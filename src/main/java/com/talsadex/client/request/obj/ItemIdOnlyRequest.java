package com.talsadex.client.request.obj;

/**
 * 202/253: the id.
 */
public class ItemIdOnlyRequest extends RecordDeleteRequest {
}
