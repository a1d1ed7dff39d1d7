/*
 * Adds the paging fields that HospitalSeeReq and MsgListBeanReq inherit.
 */
package cn.mellezo.amity.network.parameter;

/**
 * 分页请求参数
 */
public class BasePager extends BaseRequest {
    private static final long serialVersionUID = 1L;
    /** 页码, 从1开始 */
    private Integer page = 1;
    /** 每页条数, null 为服务器默认 */
    private Integer limit;

    public Integer getPage() {
        return page;
    }

    /**
     * No range check is made here; a page below 1 goes out unchanged.
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
