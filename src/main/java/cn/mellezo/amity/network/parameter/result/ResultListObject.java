/*
 * Generic list result that adds a typed list and its Paginator to the code and msg of BaseResult.
 */
package cn.mellezo.amity.network.parameter.result;

import cn.mellezo.amity.network.parameter.BaseResult;
import cn.mellezo.amity.network.parameter.Paginator;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 列表结果 {"code","msg","list","paginator"}
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultListObject<T> extends BaseResult {
    private static final long serialVersionUID = 1L;
    /**
     * Because of type erasure, the element type has to be passed to the parser separately, as the
     * net sources do for ResultObject; the list stays null when the key is missing.
     */
    private List<T> list;
    private Paginator paginator;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }
}
