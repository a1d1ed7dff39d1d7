package cn.mellezo.amity.common.uploading.able;

/**
 * 文件上传接口
 * 
 */
public interface UploadingRequsetListener<T> {
	/**
	 * 请求返回后的回调方法
	 * 
	 * @param requestCode <br/>请求Code,可以根据此区分具体操作
	 * @param key <br/>文件资源名
	 * @param hash <br/>资源hash
	 * @param url <br/>资源连接地址
	 */
	void RequsetDetails(int requestCode,String key,String hash,String url);
}
