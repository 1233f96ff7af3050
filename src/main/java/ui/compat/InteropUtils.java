/*
 * Gathers independent static helpers: Android text-view and action-mode compatibility shims chosen
 * by API level, byte-range and bounds checks, set-building helpers, descriptor signature rendering
 * and resolver-context copying, dependency-container lookup, saved-state and Y/N flag helpers, and
 * path transformation. Most methods keep no state. The exception is checkInstantApp, which stores
 * its result in the two static cache fields and is synchronized so the pair is read and written
 * together. wrapActionModeCallback and unwrapActionModeCallback work as a pair around
 * ActionModeCallbackWrapper, and getInternalName builds on renderFunctionSignature.
 */
package ui.compat;

import app.player.actions.PlayerNavigator;
import app.player.actions.ServiceProvider;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import annotations.Annotations;

import builders.ListBuilder;
import builders.MapBuilder;
import builders.SetBuilder;

import builtins.BuiltInNames;
import builtins.BuiltIns;

import app.bridge2.LambdaSwitch;

import checks.DescriptorCheck;

import classids.ClassIdentifier;

import collections.Intrinsics;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.measurement.l4_2;

import core.LazyMode;
import core.LazyValue;
import core.UnitValue;

import coroutineintrinsics.CoroutineMarkers;

import coroutines.ContinuationImpl;

import data.CommandRunner;
import data.Lazies;

import descriptor.CallableDescriptor;
import descriptor.ClassDescriptor;
import descriptor.ConstructorDescriptor;
import descriptor.DeclarationDescriptor;
import descriptor.DeclarationOwner;
import descriptor.FunctionDescriptor;

import descriptorimpl.DescriptorLambda;
import descriptorimpl.NamedDescriptor;
import descriptorimpl.PropertyAccessorDescriptor;
import descriptorimpl.ReceiverParameterDescriptor;
import descriptorimpl.SimpleFunctionDescriptor;
import descriptorimpl.ValueParameterDescriptor;
import descriptorimpl.VariableDescriptor;

import dicomponent.KoinComponentHost;

import dicontext.GlobalKoinHolder;

import dicore.KoinInstance;

import geometry.Offsets;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javamodel.TypeParameterListOwner;

import jvmtypes.JvmTypeFactory;

import kr.co.selrifen.ui.player.PlayerActivity;

import lazyresolve.LazyTypeParameterResolver;

import mapping.MappingMode;

import names.QualifiedName;

import paths.PathData;
import paths.PathSegment;

import platform.PlatformVersion;

import resolution.ResolverComponents;
import resolution.TypeParameterResolver;

import resolveutil.DescriptorUtils;

import scopes.DescriptorKindFilter;
import scopes.MemberScope;
import scopes.NameFilter;
import scopes.NameFilters;

import shared.MainThreadAction;
import shared.ResolverContext;

import strings.Concat;

import textlayout.PrecomputedParams;

import transforms.PointMapper;

import types.KotlinType;
import types.TypeUtils;

import widget.ActionModeCallbackWrapper;
import widget.DecimalFormatSymbolsCompat;
import widget.TextViewApi28;

public abstract class InteropUtils {

	/**
	 * Application context for which cachedInstantApp was computed; a cache hit requires this exact
	 * instance, compared by reference.
	 */
	public static Context cachedAppContext;
	/**
	 * Last Instant App result; null means not yet computed, and it is cleared before each
	 * recomputation.
	 */
	public static Boolean cachedInstantApp;

	/**
	 * Wraps only on API 26 and 27; on other levels, or when the callback is null or already a
	 * wrapper, the same object comes back, so repeated calls never wrap twice.
	 */
	public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView view) {
		final int apiLevel = Build.VERSION.SDK_INT;
		if (apiLevel >= 26 && apiLevel <= 27) {
			if (!(callback instanceof ActionModeCallbackWrapper) && callback != null) {
				return new ActionModeCallbackWrapper(callback, view);
			}
		}
		return callback;
	}

	/**
	 * Compares length bytes of a starting at aOffset with b starting at bOffset, and a zero length
	 * returns true. Offsets are not checked, so a range past either array throws
	 * ArrayIndexOutOfBoundsException. Example: aOffset 1, bOffset 0, length 2 compares a[1] with
	 * b[0] and a[2] with b[1].
	 */
	public static final boolean regionEquals(int aOffset, int bOffset, int length, byte[] a, byte[] b) {
		Intrinsics.checkNotNullParameter(a, "a");
		Intrinsics.checkNotNullParameter(b, "b");
		for (int i = 0; i < length; i++) {
			if (a[i + aOffset] != b[i + bOffset]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * build() runs on the backing map before its length is read. A set with no entries is replaced
	 * by the shared SetBuilder.EMPTY; otherwise the same builder is returned.
	 */
	public static SetBuilder takeIfNonEmpty(SetBuilder setBuilder) {
		MapBuilder backing = setBuilder.backing;
		backing.build();
		return backing.length > 0 ? setBuilder : SetBuilder.EMPTY;
	}

	/**
	 * Zero passes; a negative value fails with a message naming it, e.g. name count and -3 give
	 * "count (-3) must be >= 0".
	 */
	public static void requireNonNegative(String name, long value) {
		if (value < 0) {
			throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
		}
	}

	public static final void checkBounds(long size, long offset, long byteCount) {
		// OR-ing offset and byteCount gives a negative result if either is negative, catching both
		// in one test. size - offset < byteCount avoids the overflow that offset + byteCount could
		// hit. Example: size 10, offset 8, byteCount 3 gives 2 < 3 and throws; offset 10 with
		// byteCount 0 passes.
		if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
			throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
		}
	}

	/**
	 * Builds a new ResolverContext that shares the components of type, with a lazily computed
	 * value from DescriptorLambda mode 3 over type and owner. Bit 2 of mask forces
	 * typeParameterOwner to null, and then the existing typeParameterResolver is reused; otherwise
	 * a LazyTypeParameterResolver over that owner is created.
	 */
	public static ResolverContext copyType(ResolverContext type, DeclarationOwner owner, TypeParameterListOwner typeParameterOwner, int mask) {
		if ((mask & 2) != 0) {
			typeParameterOwner = null;
		}
		Intrinsics.checkNotNullParameter(type, "<this>");
		LazyValue lazyValue = Lazies.lazy(LazyMode.NONE, new DescriptorLambda(type, owner, 3));
		ResolverComponents first = (ResolverComponents) type.components;
		TypeParameterResolver second = typeParameterOwner != null ? new LazyTypeParameterResolver(type, owner, typeParameterOwner, 0) : (TypeParameterResolver) type.typeParameterResolver;
		return new ResolverContext(first, second, lazyValue);
	}

	/** Returns function descriptor signature. */
	public static String renderFunctionSignature(FunctionDescriptor functionDescriptor, int renderVal) {
		// Bit 1 of renderVal adds the return type and bit 2 the name, so the value 3 used by
		// getInternalName renders name, parenthesised parameter types, then return type.
		boolean renderReturnType = (renderVal & 1) != 0;
		boolean renderName = (renderVal & 2) != 0;
		Intrinsics.checkNotNullParameter(functionDescriptor, "<this>");
		StringBuilder sb2 = new StringBuilder();
		if (renderName) {
			// Constructors render as <init>; every other function is cast to NamedDescriptor for
			// its name.
			sb2.append(((functionDescriptor instanceof ConstructorDescriptor)) ? "<init>" : ((NamedDescriptor)functionDescriptor).getName().asString());
		}
		sb2.append("(");
		// An extension receiver, when present, is rendered as the first type inside the
		// parentheses, before the value parameters.
		ReceiverParameterDescriptor receiver = functionDescriptor.getExtensionReceiver();
		MappingMode mappingMode = MappingMode.DEFAULT;
		if (receiver != null) {
			KotlinType type = receiver.getType();
			Intrinsics.checkNotNullExpressionValue(type, "it.type");
			sb2.append(com.bumptech.glide.f_2.r(type, JvmTypeFactory.INSTANCE, mappingMode));
		}
		for (ValueParameterDescriptor parameter : (List<ValueParameterDescriptor>) functionDescriptor.getValueParameters()) {
			KotlinType type2 = ((VariableDescriptor)parameter).getType();
			Intrinsics.checkNotNullExpressionValue(type2, "parameter.type");
			sb2.append(com.bumptech.glide.f_2.r(type2, JvmTypeFactory.INSTANCE, mappingMode));
		}
		sb2.append(")");
		if (renderReturnType) {
			// Constructors always end in V, whatever their declared return type.
			if ((functionDescriptor instanceof ConstructorDescriptor)) {
				sb2.append("V");
			}
			else {
				KotlinType returnType = functionDescriptor.getReturnType();
				Intrinsics.checkNotNull(returnType);
				QualifiedName builtinsPackage = BuiltIns.BUILTINS_PACKAGE;
				// A Unit return renders as V unless the type is nullable or the function is a
				// property accessor; in those cases the type goes through the same mapping as any
				// other type.
				if (BuiltIns.isConstructedFromClass(returnType, BuiltInNames.UNIT)) {
					KotlinType renderReturnType2 = functionDescriptor.getReturnType();
					Intrinsics.checkNotNull(renderReturnType2);
					if (TypeUtils.isNullableType(renderReturnType2) || (functionDescriptor instanceof PropertyAccessorDescriptor)) {
						KotlinType r = functionDescriptor.getReturnType();
						Intrinsics.checkNotNull(r);
						sb2.append(com.bumptech.glide.f_2.r(r, JvmTypeFactory.INSTANCE, mappingMode));
					}
					else {
						sb2.append("V");
					}
				}
				else {
					KotlinType returnType2 = functionDescriptor.getReturnType();
					Intrinsics.checkNotNull(returnType2);
					sb2.append(com.bumptech.glide.f_2.r(returnType2, JvmTypeFactory.INSTANCE, mappingMode));
				}
			}
		}
		String string = sb2.toString();
		Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
		return string;
	}

	/**
	 * Returns null for local callables, for callables whose container is not a class, for classes
	 * with a special name, and when the original descriptor is not a SimpleFunctionDescriptor.
	 * Otherwise it passes the class and the full signature with name and return type to i5_2.A.
	 */
	public static final String getInternalName(CallableDescriptor descriptor) {
		Intrinsics.checkNotNullParameter(descriptor, "<this>");
		if (!DescriptorUtils.isLocal(descriptor)) {
			DeclarationDescriptor container = descriptor.getContainingDeclaration();
			ClassDescriptor classDescriptor = container instanceof ClassDescriptor ? (ClassDescriptor)container : null;
			if (classDescriptor != null && !classDescriptor.getName().isSpecial) {
				CallableDescriptor characterPatternEscaped = descriptor.getOriginal();
				SimpleFunctionDescriptor function = characterPatternEscaped instanceof SimpleFunctionDescriptor ? (SimpleFunctionDescriptor)characterPatternEscaped : null;
				if (function != null) {
					return i5_2.A(classDescriptor, renderFunctionSignature(function, 3));
				}
			}
		}
		return null;
	}

	public static final ResolverContext withAdditionalAnnotations(ResolverContext context, Annotations additionalAnnotations) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
		// An empty annotation set returns the same context object. Otherwise a new context reuses
		// the components and resolver and lazily derives its value from DescriptorLambda mode 4
		// over the context and the added annotations.
		return additionalAnnotations.isEmpty() ? context : new ResolverContext((ResolverComponents)context.components, (TypeParameterResolver)context.typeParameterResolver, Lazies.lazy(LazyMode.NONE, new DescriptorLambda(context, additionalAnnotations, 4)));
	}

	public static final Object suspendAndDiscard(CommandRunner shell, String login, ContinuationImpl continuation) {
		Object result = shell.run(login, new LambdaSwitch(27), continuation);
		// The suspend marker is passed through so the caller suspends as well; any completed
		// result is discarded and replaced by UnitValue.INSTANCE.
		return (result == CoroutineMarkers.COROUTINE_SUSPENDED) ? result : UnitValue.INSTANCE;
	}

	public static Collection getDescriptorsFiltered(MemberScope scope, DescriptorKindFilter kindFilter, int mask) {
		// Bit 1 of mask replaces kindFilter with DescriptorKindFilter.ALL. Names are never
		// filtered, since NameFilter.ALL_NAMES is always passed.
		DescriptorKindFilter filter = (mask & 1) != 0 ? DescriptorKindFilter.ALL : kindFilter;
		NameFilters.Companion.getClass();
		return scope.getContributedDescriptors(filter, NameFilter.ALL_NAMES);
	}

	/**
	 * A component that hosts its own container returns that container. Otherwise the global
	 * instance is used, and if none was set an IllegalStateException is thrown.
	 */
	public static final KoinInstance getKoinInstance(ComponentCallbacks componentCallbacks) {
		Intrinsics.checkNotNullParameter(componentCallbacks, "<this>");
		if (componentCallbacks instanceof KoinComponentHost) {
			return ((KoinComponentHost)componentCallbacks).getKoin();
		}
		KoinInstance koin = GlobalKoinHolder.instance;
		if (koin != null) {
			return koin;
		}
		throw new IllegalStateException("KoinApplication has not been started");
	}

	public static final String booleanToYN(Boolean bool) {
		// Only Boolean.TRUE gives Y; false and null both give N.
		return Intrinsics.areEqual(bool, Boolean.TRUE) ? "Y" : "N";
	}

	public static final Bundle getRequiredBundle(String key, Bundle source) {
		// getBundle returns null both when the key is absent and when it holds another type, and
		// both cases end in the exception instead of a null result.
		Bundle result = source.getBundle(key);
		if (result == null) {
			throw new IllegalArgumentException(Concat.join("No valid saved state was found for the key '", key, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
		}
		return result;
	}

	/**
	 * From API 28 the view's own text metrics parameters are used. Below that, the parameters are
	 * rebuilt from a copy of the view's paint, its break strategy and hyphenation frequency, and a
	 * direction heuristic chosen from the view's settings.
	 */
	public static PrecomputedParams createTextLayoutParams(AppCompatTextView textDir) {
		final int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 28) {
			return new PrecomputedParams(TextViewApi28.getTextMetricsParams(textDir));
		}
		else {
			// The paint is copied so later changes to the view's paint do not alter the captured
			// parameters.
			final TextPaint textPaint = new TextPaint(textDir.getPaint());
			TextDirectionHeuristic textDirectionHeuristic;
			// Password fields use left-to-right direction regardless of the view's direction
			// settings.
			if (textDir.getTransformationMethod() instanceof PasswordTransformationMethod) {
				textDirectionHeuristic = TextDirectionHeuristics.LTR;
			}
			else {
				if (sdkInt >= 28 && (textDir.getInputType() & 0xF) == 0x3) {
					final int digitScriptFormat = Character.getDirectionality(TextViewApi28.getDigitStrings(DecimalFormatSymbolsCompat.forLocale(textDir.getTextLocale()))[0].codePointAt(0));
					if (digitScriptFormat != 1 && digitScriptFormat != 2) {
						textDirectionHeuristic = TextDirectionHeuristics.LTR;
					}
					else {
						textDirectionHeuristic = TextDirectionHeuristics.RTL;
					}
				}
				else {
					// A layout direction of 1 (right-to-left) makes the default branch fall back
					// to first-strong right-to-left.
					final int contains = (textDir.getLayoutDirection() == 1) ? 1 : 0;
					// Text direction values 2 to 7 each map to one fixed heuristic; any other
					// value falls back to first-strong, and the layout direction decides whether
					// that is LTR or RTL.
					switch (textDir.getTextDirection()) {
						case 2: {
							textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
							break;
						}
						case 3: {
							textDirectionHeuristic = TextDirectionHeuristics.LTR;
							break;
						}
						case 4: {
							textDirectionHeuristic = TextDirectionHeuristics.RTL;
							break;
						}
						case 5: {
							textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
							break;
						}
						case 6: {
							textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
							break;
						}
						case 7: {
							textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
							break;
						}
						default: {
							if (contains != 0) {
								textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
								break;
							}
							textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
							break;
						}
					}
				}
			}
			return new PrecomputedParams(textPaint, textDirectionHeuristic, textDir.getBreakStrategy(), textDir.getHyphenationFrequency());
		}
	}

	public static String fetchIfAllowed(DescriptorCheck check, ClassIdentifier classId) {
		// Returns the check's message only when the check fails for classId; a passing check gives
		// null.
		if (!check.check(classId)) {
			return check.getMessage();
		}
		return null;
	}

	public static final boolean isYesOrNo(String value) {
		// True only for exactly Y or N: case matters, and null gives false.
		return Intrinsics.areEqual(value, "Y") || Intrinsics.areEqual(value, "N");
	}

	/**
	 * Checks if the app is running as an Instant App.
	 */
	public static synchronized boolean checkInstantApp(Context context) {
		// The application context is the cache key, so different contexts of the same application
		// share one result.
		Context appContext = context.getApplicationContext();

		// The cached result is reused while the application context is unchanged.
		if (cachedAppContext != null && cachedInstantApp != null && cachedAppContext == appContext) {
			return cachedInstantApp;
		}

		// Cleared first so that, if recomputing throws, the old context is not paired with a stale
		// value, and the next call recomputes.
		cachedInstantApp = null;

		// From Android O the package manager answers directly; earlier versions decide by whether
		// the instant-apps runtime class can be loaded.
		if (PlatformVersion.isAtLeastO()) {
			cachedInstantApp = appContext.getPackageManager().isInstantApp();
		} else {
			try {
				context.getClassLoader().loadClass("com.google.android.instantapps.supervisor" +
						".InstantAppsRuntime");
				cachedInstantApp = true;
			} catch (ClassNotFoundException ignored) {
				cachedInstantApp = false;
			}
		}
		// Stored only after the result is set, so a matching context always finds a value.
		cachedAppContext = appContext;

		return cachedInstantApp;
	}

	public static void runOnUiIfAlive(PlayerNavigator player) {
		// The action is built before the check but is posted to the UI thread only when the
		// activity is not finishing, destroyed or released; otherwise nothing happens.
		ServiceProvider action = new ServiceProvider(2);

		PlayerActivity activity = player.activity;
		if (activity.isFinishing() || activity.isDestroyed() || activity.isReleased) {
			return;
		}

		activity.runOnUiThread(new MainThreadAction(activity, action, 6));
	}

	/**
	 * Returns a new insertion-ordered set holding the receiver's elements followed by element,
	 * with capacity sized for one more. A duplicate element leaves the size unchanged.
	 */
	public static LinkedHashSet plus(Set set, Object element) {
		Intrinsics.checkNotNullParameter(set, "<this>");
		LinkedHashSet linkedHashSet = new LinkedHashSet(MapsHelper.mapCapacity(set.size() + 1));
		linkedHashSet.addAll(set);
		linkedHashSet.add(element);
		return linkedHashSet;
	}

	/**
	 * Like plus, but appends every item of elements. Capacity is sized for the sum of both sizes,
	 * so duplicates only over-allocate.
	 */
	public static LinkedHashSet plusAll(Set set, Collection elements) {
		Intrinsics.checkNotNullParameter(set, "<this>");
		Intrinsics.checkNotNullParameter(elements, "elements");
		int intValue = Integer.valueOf(elements.size()).intValue() + set.size();

		int defaultCapacity = MapsHelper.mapCapacity(intValue);
		LinkedHashSet linkedHashSet = new LinkedHashSet(defaultCapacity);
		linkedHashSet.addAll(set);
		CollectionsHelper.addAll(linkedHashSet, elements);
		return linkedHashSet;
	}

	/**
	 * Below API 28 the top padding is changed instead. The font top (with font padding) or ascent
	 * is negative, so the padding becomes the requested height plus that value: ascent -20 and
	 * height 30 give top padding 10. Requests that do not exceed the font's extent leave the
	 * padding unchanged.
	 */
	public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
		com.bumptech.glide.c_2.c(firstBaselineToTopHeight);
		if (Build.VERSION.SDK_INT >= 28) TextViewApi28.setFirstBaselineToTopHeight(textView, firstBaselineToTopHeight);
		else
		{
			Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
			int fontMetricsTop = textView.getIncludeFontPadding() ? fontMetrics.top : fontMetrics.ascent;

			if (firstBaselineToTopHeight > Math.abs(fontMetricsTop))
				textView.setPadding(textView.getPaddingLeft(),
						firstBaselineToTopHeight + fontMetricsTop,
						textView.getPaddingRight(),
						textView.getPaddingBottom());
		}

	}

	/**
	 * The bottom or descent value is positive, so the bottom padding becomes the requested height
	 * minus it: descent 5 and height 12 give 7. Smaller requests leave the padding unchanged, and
	 * this path runs on every API level.
	 */
	public static void setLastBaselineToBottomHeight(TextView textView, int lastBaselineToBottomHeight) {
		com.bumptech.glide.c_2.c(lastBaselineToBottomHeight);
		Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
		int scaledSize = textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;

		if (lastBaselineToBottomHeight > Math.abs(scaledSize)) {
			textView.setPadding(textView.getPaddingLeft(),
					textView.getPaddingTop(),
					textView.getPaddingRight(),
					lastBaselineToBottomHeight - scaledSize);
		}

	}

	/**
	 * Adds the gap between the requested height and the font's natural line height as extra
	 * spacing, with multiplier 1. A font height of 19 and lineHeight 24 give spacingAdd 5; equal
	 * heights return early.
	 */
	public static void setLineHeightPx(TextView textView, int lineHeight) {
		com.bumptech.glide.c_2.c(lineHeight);
		int fontMetricsHeight = textView.getPaint().getFontMetricsInt(null);
		if (lineHeight == fontMetricsHeight) return;

		final float spacingMult = 1f;
		final float spacingAdd = lineHeight - fontMetricsHeight;
		textView.setLineSpacing(spacingAdd, spacingMult);
	}

	public static Set singletonSet(Object value) {
		// Returns an immutable one-element set; Collections.singleton also accepts null.
		Set<Object> singleton = Collections.singleton(value);
		Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
		return singleton;
	}

	/**
	 * Maps the origin and every segment through one PointMapper that shares a two-float buffer,
	 * and returns a new PathData. The origin is packed into a long for mapping, and the new x and
	 * y are read from the mapped value.
	 */
	public static final PathData transformPath(PathData path, Matrix matrix) {
		Intrinsics.checkNotNullParameter(path, "<this>");
		float[] point = new float[2];
		PointMapper mapper = new PointMapper(point, matrix, 1);

		long packedOrigin = Offsets.pack(path.x, path.y);
		long mapped = b4_2.H(packedOrigin, mapper);

		ListBuilder builder = l4_2.g();
		List<PathSegment> list = path.segments;
		int count = list.size();
		for (int i = 0; i < count; i++) {
			builder.add(((PathSegment)list.get(i)).transform(mapper));
		}
		ListBuilder results = l4_2.c(builder);

		float x = b4_2.t(mapped);
		float y = b4_2.u(mapped);
		return new PathData(results, x, y);
	}

	public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
		// Returns the inner callback only for a wrapper on API 26 or later; anything else comes
		// back unchanged.
		if (callback instanceof ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) return ((ActionModeCallbackWrapper)callback).wrappedCallback;

		return callback;
	}

}
