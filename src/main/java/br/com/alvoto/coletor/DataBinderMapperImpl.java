/*
 * Connects layout resource ids and layout tag strings to generated binding classes for nine
 * layouts. A layout id is first turned into a local number from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the one
 * accepted string for that layout before it builds the matching binding. getLayoutId goes the
 * other way, from tag string to layout id, and convertBrIdToString turns the ids in BR back into
 * their names.
 */
package br.com.alvoto.coletor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.alvoto.coletor.databinding.ActivityConferenciaDeCargaPedidoBindingImpl;
import br.com.alvoto.coletor.databinding.ActivityConferenciaDeNotaBindingImpl;
import br.com.alvoto.coletor.databinding.ActivityConfiguracoesColetorBindingImpl;
import br.com.alvoto.coletor.databinding.ActivityInventarioBindingImpl;
import br.com.alvoto.coletor.databinding.ActivityListaCargasBindingImpl;
import br.com.alvoto.coletor.databinding.ActivityListaNotasBindingImpl;
import br.com.alvoto.coletor.databinding.ActivityLoginBindingImpl;
import br.com.alvoto.coletor.databinding.DialogoConferenciaBindingImpl;
import br.com.alvoto.coletor.databinding.DialogoEditarContadosInventarioBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
	 * the layout is not one of these nine.
	 */
	private static final int LAYOUT_ACTIVITYCONFERENCIADECARGAPEDIDO = 1;
	private static final int LAYOUT_ACTIVITYCONFERENCIADENOTA = 2;
	private static final int LAYOUT_ACTIVITYCONFIGURACOESCOLETOR = 3;
	private static final int LAYOUT_ACTIVITYINVENTARIO = 4;
	private static final int LAYOUT_ACTIVITYLISTACARGAS = 5;
	private static final int LAYOUT_ACTIVITYLISTANOTAS = 6;
	private static final int LAYOUT_ACTIVITYLOGIN = 7;
	private static final int LAYOUT_DIALOGOCONFERENCIA = 8;
	private static final int LAYOUT_DIALOGOEDITARCONTADOSINVENTARIO = 9;
	
	/**
	 * Keyed by R.layout resource id and valued by the local numbers above; the capacity of 9 fits
	 * the nine entries put in the static block.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);
	
	static {
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conferencia_de_carga_pedido, LAYOUT_ACTIVITYCONFERENCIADECARGAPEDIDO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conferencia_de_nota, LAYOUT_ACTIVITYCONFERENCIADENOTA);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configuracoes_coletor, LAYOUT_ACTIVITYCONFIGURACOESCOLETOR);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventario, LAYOUT_ACTIVITYINVENTARIO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lista_cargas, LAYOUT_ACTIVITYLISTACARGAS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lista_notas, LAYOUT_ACTIVITYLISTANOTAS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogo_conferencia, LAYOUT_DIALOGOCONFERENCIA);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogo_editar_contados_inventario, LAYOUT_DIALOGOEDITARCONTADOSINVENTARIO);
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// A layoutId that is not in the table gives 0, which skips the switch and ends in the
		// final return null.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// A view with no tag cannot be matched to a layout variant, so it throws a
			// RuntimeException instead of returning null.
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts only the tag ending in _0 and throws IllegalArgumentException,
			// quoting the received tag, for any other value. For example, R.layout.activity_login
			// maps to 7, and a view tagged "layout/activity_login_0" yields an
			// ActivityLoginBindingImpl.
			switch (localizedLayoutId) {
				case LAYOUT_ACTIVITYCONFERENCIADECARGAPEDIDO:
					if ("layout/activity_conferencia_de_carga_pedido_0".equals(tag)) {
						return new ActivityConferenciaDeCargaPedidoBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_conferencia_de_carga_pedido is invalid. Received: " + tag);
				case LAYOUT_ACTIVITYCONFERENCIADENOTA:
					if ("layout/activity_conferencia_de_nota_0".equals(tag)) {
						return new ActivityConferenciaDeNotaBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_conferencia_de_nota is invalid. Received: " + tag);
				case LAYOUT_ACTIVITYCONFIGURACOESCOLETOR:
					if ("layout/activity_configuracoes_coletor_0".equals(tag)) {
						return new ActivityConfiguracoesColetorBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_configuracoes_coletor is invalid. Received: " + tag);
				case LAYOUT_ACTIVITYINVENTARIO:
					if ("layout/activity_inventario_0".equals(tag)) {
						return new ActivityInventarioBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_inventario is invalid. Received: " + tag);
				case LAYOUT_ACTIVITYLISTACARGAS:
					if ("layout/activity_lista_cargas_0".equals(tag)) {
						return new ActivityListaCargasBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_lista_cargas is invalid. Received: " + tag);
				case LAYOUT_ACTIVITYLISTANOTAS:
					if ("layout/activity_lista_notas_0".equals(tag)) {
						return new ActivityListaNotasBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_lista_notas is invalid. Received: " + tag);
				case LAYOUT_ACTIVITYLOGIN:
					if ("layout/activity_login_0".equals(tag)) {
						return new ActivityLoginBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
				case LAYOUT_DIALOGOCONFERENCIA:
					if ("layout/dialogo_conferencia_0".equals(tag)) {
						return new DialogoConferenciaBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for dialogo_conferencia is invalid. Received: " + tag);
				case LAYOUT_DIALOGOEDITARCONTADOSINVENTARIO:
					if ("layout/dialogo_editar_contados_inventario_0".equals(tag)) {
						return new DialogoEditarContadosInventarioBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for dialogo_editar_contados_inventario is invalid. Received: " + tag);
			}
		}
		// Reached only when layoutId is unknown, because every case in the switch either returns
		// or throws.
		return null;
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
		// A null or empty array returns null before any lookup, so view[0] below is never read out
		// of range.
		if (view == null || view.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// For a known layout only the first view's tag is checked, and a missing tag throws; every
		// path that does not throw returns null.
		if (localizedLayoutId > 0) {
			final Object tag = view[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}
	
	@Override
	public int getLayoutId(String tag) {
		// A null tag gives 0, the same value as an unknown tag.
		if (tag == null) {
			return 0;
		}
		// The match is on the exact string. For example, "layout/activity_lista_notas_0" gives
		// R.layout.activity_lista_notas, while any other suffix gives 0. The null check comes
		// before unboxing, so no NullPointerException is thrown.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal != null ? tmpVal : 0;
	}
	
	@Override
	public String convertBrIdToString(int localId) {
		// Ids other than 0 and 1 return null; the names match the constants declared in BR.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}
	
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// Holds exactly one dependency, the base adapters mapper from the data binding library.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}
	
	/**
	 * The static initializer runs on first access to sKeys, which happens only in
	 * convertBrIdToString. It holds the same id and name pairs as BR.
	 */
	private static class InnerBrLookup {
		static final SparseArray<String> sKeys = new SparseArray<String>(2);
		
		static {
			sKeys.put(0, "_all");
			sKeys.put(1, "viewModel");
		}
	}
	
	/**
	 * The inverse of the tag checks in getDataBinder: each accepted tag string maps back to its
	 * R.layout id. It is filled on the first getLayoutId call with a non-null tag.
	 */
	private static class InnerLayoutIdLookup {
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);
		
		static {
			sKeys.put("layout/activity_conferencia_de_carga_pedido_0", R.layout.activity_conferencia_de_carga_pedido);
			sKeys.put("layout/activity_conferencia_de_nota_0", R.layout.activity_conferencia_de_nota);
			sKeys.put("layout/activity_configuracoes_coletor_0", R.layout.activity_configuracoes_coletor);
			sKeys.put("layout/activity_inventario_0", R.layout.activity_inventario);
			sKeys.put("layout/activity_lista_cargas_0", R.layout.activity_lista_cargas);
			sKeys.put("layout/activity_lista_notas_0", R.layout.activity_lista_notas);
			sKeys.put("layout/activity_login_0", R.layout.activity_login);
			sKeys.put("layout/dialogo_conferencia_0", R.layout.dialogo_conferencia);
			sKeys.put("layout/dialogo_editar_contados_inventario_0", R.layout.dialogo_editar_contados_inventario);
		}
	}
}
