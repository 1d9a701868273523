package builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 为当前类生成一个Builder类。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Builder {
	/**
	 * 设置withXXX方法名的前缀。
	 */
	String withPrefix() default "with";
	
	/**
	 * 设置build方法的方法名。
	 */
	String buildMethod() default "build";
}
