/*
 * Keeps shopping carts, one per owner and seller, in a shared in-memory list that mirrors a
 * LiteOrm database, and notifies registered DataSetObservers after changes. init must run first:
 * it opens the ORM and schedules a background reload of the list from the database. The
 * synchronized public methods find and change cached ShopCart, Seller and Goods objects through
 * the inner CacheExecutor, then save the affected objects through the ORM. Additions signal
 * notifyChanged; bulk removals, and single removals that drop a count to zero with the delete flag
 * set, signal notifyInvalidated.
 */
package com.sylelio.shop.mall.utils.shoppingcart;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.alnelin.common.CommonApplication;
import com.alnelin.common.consts.Const;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车管理器
 * 
 * 
 */
public class ShopCartManager extends DataSetObservable {

	/**
	 * getInstance always returns this one object, so every caller shares one cache, one ORM handle
	 * and one observer list.
	 */
	private static final ShopCartManager INSTANCE = new ShopCartManager();

	/**
	 * Static cache shared by all callers. The background refresh clears and refills it while
	 * holding the manager's lock, which the public methods also hold.
	 */
	private static final List<ShopCart> mCacheCarts = new ArrayList<ShopCart>();
	private final CacheExecutor cacheExecutor =  new CacheExecutor();

	/**
	 * 获取管理器实例
	 * @return
	 */
	public static ShopCartManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Set only by init, yet every save, delete and the refresh task use it, so init must come
	 * before any of them.
	 */
	private LiteOrm mOrm;
	private Context mContext;

	/**
	 * 初始化 
	 * @param context Context.
	 */
	public void init(Context context) {
		if (context == null) {
			throw new NullPointerException();
		}
		this.mContext = context;
		// A cascade instance, which in LiteOrm follows mapped relations, so saving a cart also
		// writes its seller and goods.
		this.mOrm = LiteOrm.newCascadeInstance(mContext, Const.DB_NAME);
		// Runs asynchronously, so init returns before the database is read, and lookups made right
		// after it can see an empty cache.
		refreshShopCart(false);
	}
	
	/**
	 * With sync true the reload runs on the calling thread; with false it is posted to the
	 * background handler. Either way, no reload starts while another is running.
	 */
	public void refreshShopCart(boolean sync) {
		cacheExecutor.refreshCacheFromDB(sync);
	}
	
	/**
	 * 添加一个商品到购物车
	 * 
	 * @param owner
	 *            待添加到的用户
	 * @param seller
	 *            所要添加商品的商家
	 * @param needAddGoods
	 *            所要添加的商品
	 */
	public synchronized boolean addGoodsToShoppingCart(String owner, Seller seller, Goods needAddGoods) {
		if (TextUtils.isEmpty(owner) || seller == null || needAddGoods == null) {
			return false;
		}
		// The cache is updated first, so the lookup on the next line returns the cart that was
		// just created or merged into, and that whole cart is saved.
		cacheExecutor.saveGoodsToShopCartCache(owner, seller, needAddGoods);
		
		ShopCart shopCart = cacheExecutor.findShopCartBySellerIdFromCache(owner, seller.getSellerId());
		// Returns true only when a cart exists and the ORM reports a positive row count, but
		// observers are notified in every case.
		boolean result = shopCart!= null && mOrm.save(shopCart) > 0L;
		notifyChanged();
		return result;
	}

	/**
	 * 从购物车移除指定数量的商品
	 * 移除多个商品可调用{@link #removeGoodsFromShoppingCart(String, String, ArrayList, boolean)} 方法
	 * 
	 * 
	 * @param sellerId
	 *            所要移除的商品id所在的商家id
	 * 
	 * @param delShopCartIfGoodsLessThenOne
	 *            当购物车没有商品时是否删除该购物车
	 * @param identifier
	 *            所要移除的商品id
	 */
	public synchronized boolean removeGoodsNumFromShoppingCart(String owner, String sellerId, String identifier,int delNum,
			boolean delShopCartIfGoodsLessThenOne) {
		if (TextUtils.isEmpty(owner) || TextUtils.isEmpty(identifier) || TextUtils.isEmpty(sellerId)) {
			return false;
		}
		Goods goods = cacheExecutor.findGoodsById(owner, identifier);
		ShopCart shopCart = cacheExecutor.findShopCartBySellerIdFromCache(owner, sellerId);
		if (goods != null) {
			// Lowers the count in place on the same cached object, so the goods saved next carries
			// the new number, clamped at zero: num 3 with delNum 5 gives 0.
			cacheExecutor.delGoods(owner, sellerId, identifier, delNum, delShopCartIfGoodsLessThenOne);
			if (mOrm.save(goods) > 0L) {
				// Deletes the cart row once it holds no goods, otherwise saves it, and signals
				// invalidated rather than changed.
				if (goods.getNum() <= 0 && delShopCartIfGoodsLessThenOne) {
					if (shopCart != null && shopCart.getSeller() != null && shopCart.getSeller().getGoodses() != null
							&& !shopCart.getSeller().getGoodses().isEmpty()) {
						mOrm.save(shopCart);
					} else {
						// An emptied cart has already been dropped from the cache by delGoods, so
						// this delete brings the database in line with it.
						mOrm.delete(shopCart);
					}
					notifyInvalidated();
				} else {
					notifyChanged();
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Subtracts each listed goods' own getNum() from the cached cart, then saves the cart once and
	 * signals invalidated. Nothing happens when owner or sellerId is empty or no cart matches.
	 */
	public synchronized void removeGoodsFromShoppingCart(String owner,String sellerId, ArrayList<Goods> needRemoveGoods, boolean delShopCartIfGoodsLessThenOne){
		ShopCart cart = findShopCart(owner, sellerId);
		if(cart != null){
			for (Goods goods : needRemoveGoods) {
				cacheExecutor.delGoods(owner, sellerId, goods.getIdentifier(), goods.getNum(), delShopCartIfGoodsLessThenOne);
			}
			mOrm.save(cart);
			notifyInvalidated();
		}
	}

	/**
	 * 获取该商家的购物车商品数量
	 * 
	 * @param sellerId
	 * @return
	 */
	public synchronized int getShopCartGoodsNum(String owner, String sellerId) {
		if (TextUtils.isEmpty(owner) || TextUtils.isEmpty(sellerId)) {
			return 0;
		}
		int goodsNum = 0;
		ShopCart shopCart = cacheExecutor.findShopCartBySellerIdFromCache(owner, sellerId);
		if (shopCart == null || shopCart.getSeller() == null) {
			return goodsNum;
		}
		final Seller seller = shopCart.getSeller();
		if (seller.getGoodses() == null || seller.getGoodses().isEmpty()) {
			return goodsNum;
		}
		// Adds up quantities, not distinct goods: items with nums 2 and 3 give 5.
		for (Goods goods : seller.getGoodses()) {
			goodsNum = goodsNum + goods.getNum();
		}
		return goodsNum;
	}

	/**
	 * 根据商品编号获取该用户购物车中的商品
	 * 
	 * @param goodsId
	 * @return
	 */
	public synchronized Goods findGoods(String owner, String goodsId) {
		// Searches all of the owner's carts and returns the first goods whose identifier matches,
		// whatever its seller.
		return TextUtils.isEmpty(owner) || TextUtils.isEmpty(goodsId) ? null : cacheExecutor.findGoodsById(owner, goodsId);
	}

	/**
	 * 根据商家编号获取 购物车 数据
	 */
	public synchronized ShopCart findShopCart(String owner, String sellerId) {
		return TextUtils.isEmpty(owner) || TextUtils.isEmpty(sellerId) ? null : cacheExecutor.findShopCartBySellerIdFromCache(owner, sellerId);
	}
	
	@Override
	public void unregisterObserver(DataSetObserver observer) {
		try {
			// DataSetObservable throws for a null observer or one that was never registered; both
			// are ignored here.
			super.unregisterObserver(observer);
		}catch (Exception e) {
		}
	}
	
	@Override
	public void registerObserver(DataSetObserver observer) {
		try {
		// Null or duplicate registrations throw in DataSetObservable; swallowing the exception
		// makes a repeated call a no-op.
		super.registerObserver(observer);
		} catch (Exception e) {
		}
	}

	
	/**
	 * Takes no locks itself and relies on the callers' synchronized methods, or on the refresh
	 * task's lock on the manager, to guard the cache.
	 */
	private class CacheExecutor {
		/**
		 * Read without the lock in refreshCacheFromDB, so it only lowers the chance of starting a
		 * second reload while one is running.
		 */
		private boolean mRefreshingCache;
		private final Handler mBackgroundHandler = CommonApplication.getBackgroundHandler();
		private final Runnable refreshRunnable = new Runnable() {
			
			@Override
			public void run() {
				// Holds the manager's monitor so that no synchronized public method sees the cache
				// half cleared.
				synchronized (ShopCartManager.this) {
				try {
					mRefreshingCache = true;
					mOrm.query(Seller.class);
					ArrayList<ShopCart> shopCarts = mOrm.query(ShopCart.class);
					if(shopCarts != null){
						Iterator<ShopCart> iterator = shopCarts.iterator();
						while (iterator.hasNext()) {
							ShopCart shopCart = iterator.next();
							if(shopCart.getSeller() == null || shopCart.getSeller() == null){
								mOrm.delete(shopCart);
								iterator.remove();
							}
						}
					}
					// The cache is replaced entirely; if the query returned null, it ends up
					// empty.
					mCacheCarts.clear();
					if(shopCarts != null){
						mCacheCarts.addAll(shopCarts);
					}
				}finally {
					mRefreshingCache = false;
				}
				}
			}
		};
		
		void refreshCacheFromDB(boolean sync){
			if(!mRefreshingCache){
				if(sync){
					refreshRunnable.run();//在当前线程执行
				}else {
					// Removing any pending post first keeps at most one reload queued.
					mBackgroundHandler.removeCallbacks(refreshRunnable);//移除尚未执行的刷新任务
					mBackgroundHandler.post(refreshRunnable);//在后台线程执行
				}
			}
		}
		
		/**
		 * 从缓存中移除该购物车
		 * @param shopCart 待移除的购物车
		 * @return 是否移除成功
		 */
		boolean delCartFromCache(ShopCart shopCart){
			return mCacheCarts.remove(shopCart);
		}
		/**
		 * 从缓存中移除该购物车
		 * @param shopCartId 待移除的购物车的id
		 * @return 是否移除成功
		 */
		boolean delCartFromCache(int shopCartId){
			// Matches on database id and removes only the first such cart.
			for (int i = 0; i < mCacheCarts.size(); i++) {
				ShopCart shopCart = mCacheCarts.get(i);
				if(shopCart.getId() == shopCartId){
					mCacheCarts.remove(i);
					return true;
				}
			}
			return false;
		}
		
		/**
		 * 从购物车中删除商品
		 * @param goods 待删除的商品
		 * @param delNum 需要删除的数量
		 * @param removeGoodsIfNumLessZero 当剩余数量小于1时是否删除
		 * @return 是否删除成功
		 */
		boolean delGoods(final Goods goods,int delNum,boolean removeGoodsIfNumLessZero){
			// Changes the passed goods object directly. The loop only picks the first cart that
			// has a seller and goods list: num 2 with delNum 1 leaves 1 and returns true. Returns
			// false when no such cart exists.
			for (ShopCart shopCart : mCacheCarts) {
				
				Seller seller = shopCart.getSeller();
				if(seller == null){
					continue;
				}
				ArrayList<Goods> goodsList = seller.getGoodses();
				if(goodsList == null){
					continue;
				}
				goods.setNum(Math.max(goods.getNum()-delNum, 0));
				if(goods.getNum() <= 0 && removeGoodsIfNumLessZero){
					if(!goodsList.isEmpty()){
						return true;
					}
					return delCartFromCache(shopCart);
					
				}
				return true;
			}
			return false;
		}
		
		boolean delGoods(String owner,String sellerId,String identifier,int delNum,boolean removeGoodsIfNumLessZero){
			for (Iterator<ShopCart> iterator = mCacheCarts.iterator(); iterator.hasNext();) {
				final ShopCart shopCart = iterator.next();
				final Seller seller = shopCart.getSeller();
				// A cart is used only if both its seller id and its owner match.
				if(seller == null || !seller.getSellerId().equals(sellerId) || !shopCart.getOwner().equals(owner)){
					continue;
				}
				ArrayList<Goods> goodsList = seller.getGoodses();
				if(goodsList == null || goodsList.isEmpty()){//如果该购物车商家商品为空
					if(removeGoodsIfNumLessZero){
						iterator.remove();
					}
					continue;
				}
				boolean found = false;//是否在购物车找到待删除的商品
				// Every goods with the identifier is decremented until one reaches zero. Breaking
				// right after remove(i) avoids skipping the element that shifts into slot i.
				for (int i = 0; i < goodsList.size(); i++) {
					final Goods  goods = goodsList.get(i);
					if(goods.getIdentifier().equals(identifier)){
						found = true;
						goods.setNum(Math.max(goods.getNum()-delNum, 0));
						if(goods.getNum() <= 0){//如果删除数量后商品数量小于等于零并且需要删除未选购的商品
							if(removeGoodsIfNumLessZero){
								goodsList.remove(i);
							}
							break;
						}
					}
				}
				// A cart whose list ends up empty leaves the cache even when the flag is false.
				if(goodsList.size() == 0){
					iterator.remove();
				}
				if (found) {
					return true;
				}
			}
			return false;
		
		}

		/**
		 * 保存该商品到购物车缓存
		 * 
		 * @param owner
		 *            购物车所属用户
		 * @param seller
		 *            商品所属商家
		 * @param goods
		 *            待添加的商品
		 */
		void saveGoodsToShopCartCache(String owner,Seller seller,Goods goods) {
			// Creates the cart when this owner and seller have none yet. If the cart's seller
			// holds no goods, the passed seller replaces it.
			ShopCart shopCart = findShopCartBySellerIdFromCache(owner,seller.getSellerId()); 
			if (shopCart == null) {
				shopCart = new ShopCart(owner, seller);
				mCacheCarts.add(shopCart);
			}
			final boolean sellIsEmpty = shopCart.getSeller() == null || shopCart.getSeller().getGoodses() == null || shopCart.getSeller().getGoodses().isEmpty();
			if (sellIsEmpty) {
				shopCart.setSeller(seller);
			}
			ArrayList<Goods> goodses = shopCart.getSeller().getGoodses();
			
			// A new list is created already holding the goods. The identity check and contains
			// below then keep it from being added twice.
			if(goodses == null){
				goodses = new ArrayList<Goods>();
				shopCart.getSeller().setGoodses(goodses);
				goodses.add(goods);
			}
			Goods oldGs = null;
			for (Goods g: goodses) {
				// Skipping the same instance means an object already in the list is not merged
				// into itself, which would double its count.
				if (g.getIdentifier().equals(goods.getIdentifier()) && g!= goods) {
					/* 如果已经有此种商品 数量加操作 */
					oldGs = g;
					break;
				}
			}
			if (oldGs != null) {
				// Quantities are merged: a cached num of 2 plus an incoming 3 gives 5, and the
				// incoming object is not stored.
				oldGs.setNum(oldGs.getNum() + goods.getNum());
			} else {
				/* 缓存中没有此商品 添加到商品列表 */
				if(!goodses.contains(goods)){
					goodses.add(goods);
				}
			}
		}

	
		/**
		 * Returns the first cart in cache order matching both seller id and owner; carts without a
		 * seller are skipped.
		 */
		ShopCart findShopCartBySellerIdFromCache(String owner,final String sellerId) {
			for (ShopCart shopCart : mCacheCarts) {
				if (shopCart.getSeller() == null) {
					continue;
				}
				if (shopCart.getSeller().getSellerId().equals(sellerId) && shopCart.getOwner().equals(owner)) {
					return shopCart;
				}
			}
			return null;
		}
		
		/**
		 * Returns the first match in cache order across all of the owner's carts, whichever seller
		 * it belongs to.
		 */
		Goods findGoodsById(String owner,String identifier){
			if(TextUtils.isEmpty(owner) || TextUtils.isEmpty(identifier)){
				return null;
			}
			for (ShopCart shopCart : mCacheCarts) {//遍历购物车
				if(shopCart.getOwner().equals(owner)){
					if(shopCart.getSeller() == null || shopCart.getSeller().getGoodses() == null){
						continue;
					}
					ArrayList<Goods> goodses = shopCart.getSeller().getGoodses();
					for (Goods goods : goodses) {//遍历购物车中的商品
						if(goods.getIdentifier().equals(identifier)){
							return goods;
						}
					}
					
				}
			}
			return null;
		}
	
	}

}
