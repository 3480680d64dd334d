// Stand-in for Play services' open-source licences screen (oss-licenses, which the registry doesn't
// serve): lists the libraries named in the raw resource third_party_license_metadata ("start:length
// name" per line) and shows a library's text, cut from third_party_licenses, when it is tapped.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {
    private final List<String> names = new ArrayList<>();
    private final List<int[]> ranges = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String line : read("third_party_license_metadata").split("\n")) {
            int space = line.indexOf(' ');
            int colon = line.indexOf(':');
            if (space < 0 || colon < 0 || colon > space) continue;
            ranges.add(new int[] {Integer.parseInt(line.substring(0, colon)), Integer.parseInt(line.substring(colon + 1, space))});
            names.add(line.substring(space + 1).trim());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            byte[] text = read("third_party_licenses").getBytes(StandardCharsets.UTF_8);
            int[] range = ranges.get(position);
            int end = Math.min(text.length, range[0] + range[1]);
            String licence = range[0] < end ? new String(text, range[0], end - range[0], StandardCharsets.UTF_8) : "";
            new AlertDialog.Builder(this).setTitle(names.get(position)).setMessage(licence).show();
        });
        setContentView(list);
    }

    /** The text of a raw resource of the app, or "" when it has none of that name. */
    private String read(String name) {
        int id = getResources().getIdentifier(name, "raw", getPackageName());
        if (id == 0) return "";
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
