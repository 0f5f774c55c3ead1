/*
 * Declares a single callback, setData, that hands a ProductInfo to the implementing class.
 */
package wheels.neo.com.neowheels.adapters;

import wheels.neo.com.neowheels.model.ProductInfo;

public interface ImageInterface {

    public void setData(ProductInfo productInfo);
}
