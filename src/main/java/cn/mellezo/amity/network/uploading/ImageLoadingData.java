/*
 * Response holder adding one string payload to the inherited fields.
 */
package cn.mellezo.amity.network.uploading;

import cn.mellezo.amity.common.net.source.AbstractResponseData;

public class ImageLoadingData extends AbstractResponseData {

    public String data;
}
