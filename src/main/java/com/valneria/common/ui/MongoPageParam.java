/*
 * Serializable paging and search parameters that keep a one-based page number alongside its
 * zero-based index, pageIdx.
 */
package com.valneria.common.ui;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel
@Data
public class MongoPageParam implements Serializable {

    private static final long serialVersionUID = 6166256186832850214L;
    @ApiModelProperty("当前页码")
    private int pageNum = 1;

    @ApiModelProperty("每页数据条数")
    private int pageSize = Integer.MAX_VALUE - 1;

    private int pageIdx;

    @ApiModelProperty("排序字段")
    private String orderBy;

    @ApiModelProperty("搜索关键字")
    private String keyword;

    /**
     * Replaces the Lombok-generated setter so that pages below 1 are rejected and pageIdx stays in
     * step; for example, setPageNum(3) sets pageIdx to 2.
     */
    public void setPageNum(int pageNum) {
        if(pageNum < 1) {
            throw new RuntimeException("pageNum must not be less than 1");
        }
        this.pageNum = pageNum;
        this.pageIdx = this.pageNum - 1;
    }

}
