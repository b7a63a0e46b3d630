/*
 * A ThreadLocal whose initial value for each thread depends on kind: char or byte buffers, a
 * WeakHashMap, or, for kind 2 only, whatever the supplier returns. Every branch casts the supplier
 * to ObjectFactory, so the first get on a thread fails with ClassCastException if the supplier is
 * of another type.
 */
package app.files;

import java.util.WeakHashMap;
import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;

public final class FactoryThreadLocal extends ThreadLocal  {

	 public final int kind;
	 public final Supplier supplier;

	 public FactoryThreadLocal(Supplier s, int i){
		 kind=i;
		 supplier =s;
	}

	@Override
	public final Object initialValue() {
		switch (kind) {
			case 0 : {
				ObjectFactory objectFactory = (ObjectFactory)( supplier);
                // Commons IO's default buffer size is 8192 chars.
                return new char[IOUtils.DEFAULT_BUFFER_SIZE];
			}
			case 1 : {
				ObjectFactory objectFactory = (ObjectFactory)( supplier);
				return org.apache.commons.io.IOUtils.byteArray();
			}
			case 2 : return ((ObjectFactory) supplier).get();
			case 3 : {
				ObjectFactory objectFactory = (ObjectFactory)( supplier);
				return new char[2];
			}
			case 4 : {
				ObjectFactory objectFactory = (ObjectFactory)( supplier);
				return new byte[1];
			}
			// Any kind other than 0 to 4, negative values included, gets a new WeakHashMap.
			default : {
				ObjectFactory objectFactory = (ObjectFactory)( supplier);
				return new WeakHashMap<>();
			}
		}
	}
}
