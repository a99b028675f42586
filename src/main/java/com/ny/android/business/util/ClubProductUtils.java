/*
 * Keeps a list of selected products in step with one product's new selected count. It updates,
 * removes or appends the entry with the same id and returns the list. A non-null list is changed
 * in place and returned; a null list is replaced by a new one.
 */
package com.ny.android.business.util;

import com.ny.android.business.manager.entity.ClubProductEntity;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class ClubProductUtils {

	/***
	 * 添加产品进入list
	 * @param list
	 * @param clubProductEntity
	 * @return
	 */
	public static ArrayList<ClubProductEntity> addProduct(ArrayList<ClubProductEntity> list,ClubProductEntity clubProductEntity){
		boolean isExit = false;
		ArrayList<ClubProductEntity> productEntities = list != null ? list : new ArrayList<>();
		// Example: the list holds id "1" with count 2. Passing id "1" with count 0 removes it,
		// count 5 sets it to 5, and id "3" with count 1 appends it.
		if (NullUtil.isNotNull(list)){
			for (int i = 0; i <list.size()  ; i++) {
				// Ids are compared with equals, so each entry's id must be non-null. On a match
				// the existing entry stays in the list with the new count, and the passed entity
				// is not stored.
				if (list.get(i).id .equals(clubProductEntity.id)){
					/**加入的商品数量==0，并且id相同，则移除提交的list*/
					if (clubProductEntity.selectCount == 0){
						productEntities.remove(list.get(i));
					}else {
						productEntities.get(i).selectCount = clubProductEntity.selectCount;
					}
					isExit = true;
				}
			}
			/***
			 * 如果id不相同，到最后也还是没有改变isExit的值则需要重新添加clubProductEntity
			 */
			if (!isExit && clubProductEntity.selectCount!=0){
				productEntities.add(clubProductEntity);
			}
		}else {
			/***
			 * 如果列表本来就是空的，则需要加入数据
			 */
			if (clubProductEntity.selectCount != 0){
				productEntities.add(clubProductEntity);
			}
		}
		return productEntities;
	}
}
