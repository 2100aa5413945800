/*
 * Wraps a list of CommonAttachEntity attachments; the list starts null.
 */
package com.pelmevex.app146337.newforum.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {

    public List<CommonAttachEntity> attaches;

}
