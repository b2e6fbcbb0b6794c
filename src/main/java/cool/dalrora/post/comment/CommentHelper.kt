/*
 * Updates an adapter's in-memory comment list after a comment is deleted or posted, without
 * reloading it. Both functions scan the adapter data for top-level comment beans matched by id.
 * They edit that bean's nested reply list and reply count in place, refresh one adapter position
 * and stop at the first match. Deleting removes a whole row for a top-level id and otherwise one
 * reply. Posting prepends a reply under a parent chosen from the post id and the mention.
 */
package cool.dalrora.post.comment

import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.event.circle.EventCommentDel
import cool.dingstock.lib_base.util.StringUtils

object CommentHelper {

    /**
     * 删除评论
     * @param event 删除评论的事件
     * @param mainId 主帖ID
     */
    inline fun removeComment(
        event: EventCommentDel,
        mainId: String,
        rvAdapter: DcBaseBinderAdapter,
    ) {
        // Any exception thrown during the scan or removal is caught and ignored.
        try {
            val dataList = rvAdapter.data

            dataList.forEachIndexed walk@{ index, any ->
                if (any is CircleDynamicDetailCommentsBean) {
                    //直接删除主评论
                    if (any.objectId == event.commentId) {
                        rvAdapter.removeAt(index)
                        // Since the function is inline, this return leaves removeComment itself,
                        // not just the lambda, so the scan never continues over the shifted list.
                        return
                    }

                    //删除 主评论下回复数据
                    any.subComments?.forEachIndexed subWalk@{ subIndex, subAny ->
                        if (subAny.objectId == event.commentId) {
                            any.subComments?.removeAt(subIndex)
                            //回复数 - 1
                            if (any.subCommentsCount > 0) {
                                // The count drops only while positive, so it never goes below
                                // zero. The refresh after this uses event.onePosition, not the
                                // scanned index.
                                any.subCommentsCount -= 1
                            }
                            //主评论内容刷新
                            rvAdapter.refreshItem(event.onePosition)
                            return

                        }
                    }


                }
            }

        } catch (e: Exception) {
        }
    }


    /**
     * 发表评论时 更新到列表
     * @param mainId 主帖ID
     * @param rvAdapter 评论列表Adapter
     * @param data 新增的评论数据
     */
    inline fun insertComment(
        mainId: String,
        rvAdapter: DcBaseBinderAdapter,
        style: String,
        data: CircleDynamicDetailCommentsBean
    ) {
        val list = rvAdapter.data

        // temp is a separate instance, so clearing its mentioned field below leaves data
        // unchanged.
        val temp = data.copy(
            favorCount = data.favorCount,
            favored = data.favored,
            content = data.content,
            user = data.user,
            mentioned = data.mentioned,
            subComments = data.subComments,
            subCommentsCount = data.subCommentsCount,
            objectId = data.objectId,
            createdAt = data.createdAt,
            hotComment = data.hotComment,
            staticImg = data.staticImg,
            dynamicImg = data.dynamicImg,
            sectionKey = data.sectionKey,
            mainId = data.mainId
        )

        data.mentioned?.mentionedId

        //没@
        if (StringUtils.isEmpty(data.mentioned?.mentionedId)) {
            if (mainId != data.mainId) {
                //找到对应的评论，在最前面增加一条
                for (index in list.indices) {
                    val any = list[index]
                    //确定是回复数据
                    if (any is CircleDynamicDetailCommentsBean) {
                        if (any.objectId == data.mainId) {
                            if (any.subComments == null) {
                                // A missing reply list is created first so the prepend below
                                // always has a list.
                                any.subComments = arrayListOf()
                            }
                            temp.mentioned = null
                            //更新回复数据
                            any.subComments?.add(0, temp)
                            //主评论对应的回复数 +1
                            any.subCommentsCount += 1
                            //内容刷新
                            rvAdapter.refreshItem(index)
                            // Only the first matching row is edited. If no row matches, the list
                            // is left as it was.
                            return
                        }
                    }
                }

            }
        } else {//有@
            //跟当前一级评论发表的评论，刷新当前一级
            if (mainId == data.mainId) {
                for (index in list.indices) {
                    val any = list[index]
                    //确定是回复数据
                    if (any is CircleDynamicDetailCommentsBean) {
                        // Here the parent is the row whose id equals the mentioned id, not
                        // data.mainId.
                        if (any.objectId == data.mentioned!!.mentionedId) {
                            if (any.subComments == null) {
                                any.subComments = arrayListOf()
                            }
                            temp.mentioned = null
                            //回复数+1
                            any.subCommentsCount += 1
                            //更新回复数据
                            any.subComments?.add(0, temp)
                            //评论列表数据更新
                            rvAdapter.refreshItem(index)
                            return
                        }

                    }
                }
            } else {
                //否则刷新 对应的  评论=====> 回复  数据
                for (index in list.indices) {
                    val any = list[index]
                    if (any is CircleDynamicDetailCommentsBean) {
                        // Unlike the other two branches, temp.mentioned is not cleared here, so
                        // the prepended reply keeps its mention.
                        if (any.objectId == data.mainId) {
                            if (any.subComments == null) {
                                any.subComments = arrayListOf()
                            }

                            //更新回复数据
                            any.subComments?.add(0, temp)
                            //主评论对应的回复数 +1
                            any.subCommentsCount += 1
                            //内容刷新
                            rvAdapter.refreshItem(index)
                            return
                        }
                    }
                }

            }
        }
    }


}
