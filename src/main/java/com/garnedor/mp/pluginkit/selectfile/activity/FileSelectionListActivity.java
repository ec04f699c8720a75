/*
 * Lists one folder at a time and gathers checked files from any folder into selected, which is
 * what confirm returns. initExtras sets root, the limit and the lowercase extension filter.
 * initDataView wires the list and calls open(root). open refills files for the folder now in
 * current. Each tap that changes the folder or the selection ends in refresh, which redraws the
 * rows and updates the total line and the confirm button. open never clears selected, so checks
 * survive moving between folders.
 */
package com.garnedor.mp.pluginkit.selectfile.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnedor.mp.pluginkit.base.PluginBaseActivity;
import com.garnedor.mp.pluginkit.databinding.PluginActivitySelectFileBinding;
import com.garnedor.mp.pluginkit.databinding.PluginItemSelectFileBinding;
import com.garnedor.mp.sdk.core.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * 选择本地文件 (route /plugin/fileselectionlistactivity, started by the SelectFile plugin).
 * In: "path" (the folder to start in, default the external storage), "maxCount" (0 or less: no
 * limit), "fileType" (extensions such as "pdf,docx"; empty: every file). Folders open on a tap,
 * files are checked. Out (RESULT_OK): String lists "fileName", "filePath", "fileSize" (bytes).
 */
public class FileSelectionListActivity extends PluginBaseActivity<PluginActivitySelectFileBinding> {
    /**
     * Starting folder; onBackPressed stops climbing here.
     */
    private File root;
    /**
     * Folder whose entries are shown now.
     */
    private File current;
    private int maxCount;
    private final List<String> types = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    /**
     * Keyed by path, so a second tap on the same file finds it and unchecks it. Insertion order
     * makes the three result lists follow the order in which files were checked.
     */
    private final LinkedHashMap<String, File> selected = new LinkedHashMap<>();
    private final FileAdapter adapter = new FileAdapter();

    @Override
    protected int layoutId() {
        return com.garnedor.mp.pluginkit.R.layout.plugin_activity_select_file;
    }

    @Override
    protected void initExtras() {
        String path = getIntent().getStringExtra("path");
        root = TextUtils.isEmpty(path) ? Environment.getExternalStorageDirectory() : new File(path);
        maxCount = getIntent().getIntExtra("maxCount", 0);
        String fileType = getIntent().getStringExtra("fileType");
        if (!TextUtils.isEmpty(fileType)) {
            // Splits on runs of commas, semicolons, bars or spaces. For example, " .PDF;docx"
            // becomes "", ".pdf", "docx": the empty piece from the leading space is skipped and
            // the dot is stripped, leaving "pdf" and "docx".
            for (String type : fileType.toLowerCase(Locale.ROOT).split("[,;| ]+")) {
                if (!type.isEmpty()) types.add(type.startsWith(".") ? type.substring(1) : type);
            }
        }
    }

    @Override
    protected void initDataView() {
        binding.lvFileSelectionList.setAdapter(adapter);
        binding.lvFileSelectionList.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                open(file);
                return;
            }
            // remove returns the entry when the file was checked, which unchecks it. null means
            // the file was not checked, so it is added unless the limit is reached. With maxCount
            // 3 and three checked, a new file gets the toast and nothing changes, while tapping a
            // checked one still frees a slot.
            if (selected.remove(file.getPath()) == null) {
                if (maxCount > 0 && selected.size() >= maxCount) {
                    ToastUtil.show(this, "文件数目已达到选择上限");
                    return;
                }
                selected.put(file.getPath(), file);
            }
            refresh();
        });
        binding.tvConfirmSelection.setOnClickListener(v -> confirm());
        open(root);
    }

    private void open(File dir) {
        current = dir;
        setTitle(dir.getName().isEmpty() ? dir.getPath() : dir.getName());
        files.clear();
        // listFiles gives null when the folder cannot be read, which leaves the list empty.
        File[] list = dir.listFiles();
        if (list != null) {
            for (File file : list) {
                // Folders pass the type filter so the user can still walk into them; hidden
                // entries are left out.
                if (!file.isHidden() && (file.isDirectory() || types.isEmpty() || types.contains(extension(file)))) {
                    files.add(file);
                }
            }
        }
        // Folders first, then by name.
        files.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        // A new folder starts at the top of the list.
        binding.lvFileSelectionList.setSelection(0);
        refresh();
    }

    /**
     * Text after the last dot, lowercased: "a.tar.GZ" gives "gz". A name without a dot gives "",
     * which no filter entry equals, since empty pieces are never added to types.
     */
    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        long total = 0;
        // The total is summed again from file.length() on each refresh.
        for (File file : selected.values()) total += file.length();
        binding.tvSizeTotal.setText("已选" + selected.size() + "个，共" + Formatter.formatFileSize(this, total));
        binding.tvConfirmSelection.setText(maxCount > 0 ? "确定(" + selected.size() + "/" + maxCount + ")" : "确定(" + selected.size() + ")");
        // With nothing checked the button is disabled, so confirm is only reached with at least
        // one file.
        binding.tvConfirmSelection.setEnabled(!selected.isEmpty());
    }

    private void confirm() {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> sizes = new ArrayList<>();
        for (File file : selected.values()) {
            names.add(file.getName());
            paths.add(file.getPath());
            // Byte counts as decimal strings; the three lists line up index by index.
            sizes.add(String.valueOf(file.length()));
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("fileName", names);
        intent.putStringArrayListExtra("filePath", paths);
        intent.putStringArrayListExtra("fileSize", sizes);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Back goes up one folder until the starting one, then closes without a result. */
    @Override
    public void onBackPressed() {
        // Climbs one level unless already at root or at a folder with no parent.
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean onKeyMenu() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    private class FileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound instead of inflated again.
            PluginItemSelectFileBinding item = convertView == null
                    ? PluginItemSelectFileBinding.inflate(getLayoutInflater(), parent, false)
                    : PluginItemSelectFileBinding.bind(convertView);
            File file = files.get(position);
            item.tvName.setText(file.getName());
            item.aiv.setImageResource(file.isDirectory() ? com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_folder
                    : com.garnedor.mp.uicore.R.mipmap.mp_uicore_file_file_90x90);
            item.content.setText(file.isDirectory() ? "" : Formatter.formatFileSize(FileSelectionListActivity.this, file.length()));
            // INVISIBLE keeps folder rows the same width as file rows.
            item.personCheckbox.setVisibility(file.isDirectory() ? View.INVISIBLE : View.VISIBLE);
            // Set on every bind, because a recycled row may still show another file's check.
            item.personCheckbox.setChecked(selected.containsKey(file.getPath()));
            return item.getRoot();
        }
    }
}
