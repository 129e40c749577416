/*
 * Serializable paging and search parameters. Unlike MongoPageParam, this class has no pageIdx and
 * no check on pageNum.
 */
package com.valneria.common.ui;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel
@Data
public class PageParam implements Serializable {

    private static final long serialVersionUID = 6166256186832850214L;
    @ApiModelProperty("当前页码")
    private int pageNum = 1;

    /**
     * Unless it is set, the page size defaults to Integer.MAX_VALUE - 1, which is 2147483646 rows
     * per page.
     */
    @ApiModelProperty("每页数据条数")
    private int pageSize = Integer.MAX_VALUE - 1;

    @ApiModelProperty("排序字段")
    private String orderBy;

    @ApiModelProperty("搜索关键字")
    private String keyword;

}
