package wt;

/**
 * An element drawn on a map layer.
 */
public interface MapElement {

	/**
	 * 该图层是否飞行图层  
	 */
	
	public boolean isFly();
	
	/**
	 * 获得该图层的y值 
	 * @return y值 
	 */
	public float drawY();
	
	
	/**
	 * 绘图 
	 */
	public void drawElement() ;
	
}
